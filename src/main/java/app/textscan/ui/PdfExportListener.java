package app.textscan.ui;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.EditText;
import android.widget.Toast;

import com.calreren.textrecognition.DetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Dialog OK handler that writes the detail screen's current text into a PDF named after
 * the typed input, then opens it.
 */
public class PdfExportListener implements DialogInterface.OnClickListener {
    public final DetailsPdfClickListener host;
    public final EditText nameInput;

    public PdfExportListener(DetailsPdfClickListener host, EditText nameInput) {
        this.host = host;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String file_name = nameInput.getText().toString();
        // An empty name only shows a toast: no document is built and no file is written.
        if (file_name.length() == 0) {
            Toast.makeText(host.activity, "Please enter file name", Toast.LENGTH_SHORT).show();
        } else {
            String file_path;
            PdfDocument document = new PdfDocument();
// crate a page description
            PageInfo pageInfo = new PageInfo.Builder(430, 920, 1).create();
// start a page
            Page page = document.startPage(pageInfo);

            TextPaint tp = new TextPaint();
            tp.setColor(Color.BLACK);
            tp.setTextSize(15);
            tp.setTextAlign(Paint.Align.LEFT);
            Canvas canvas = new Canvas();
            tp.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
            // The two leading newlines push the first text line down from the top edge. Lines wrap
            // at the page canvas width (430); the lines past the page's foot go on further pages.
            StaticLayout sl = new StaticLayout("\n\n"+host.activity.textView.getText().toString(), tp, page.getCanvas().getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
            page = drawPages(document, page, sl);


// finish the page
            document.finishPage(page);
// write the document content
            String directory_path = Environment.getExternalStorageDirectory().getPath() + "/TextScannerpdf/";
            File file = new File(directory_path);
            // A false result also covers an existing directory. mkdir creates only the last path
            // segment.
            if (file.mkdir()) {
                System.out.println("Directory created");
            }
            // The typed name is used as is with ".pdf" appended, e.g. "notes" gives
            // TextScannerpdf/notes.pdf under external storage.
            file_path = directory_path + file_name + ".pdf";
            file = new File(file_path);
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } catch (IOException e) {
                Toast.makeText(host.activity, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
                document.close();
                return;
            }
// close the document
            document.close();
            DetailsActivity.openFile(host.activity, file);
        }
    }

    /**
     * Draws the text from the given page on, whole lines a page: each page takes the lines that fit
     * its height and the rest go on a new page of the same size. Returns the last page, unfinished.
     */
    public static Page drawPages(PdfDocument document, Page page, StaticLayout sl) {
        for (int top = 0, bottom = 0; bottom < sl.getHeight(); top = bottom) {
            PageInfo info = page.getInfo();
            if (top > 0) {
                document.finishPage(page);
                page = document.startPage(new PageInfo.Builder(info.getPageWidth(), info.getPageHeight(), info.getPageNumber() + 1).create());
            }
            bottom = top + info.getPageHeight() >= sl.getHeight() ? sl.getHeight() : sl.getLineTop(sl.getLineForVertical(top + info.getPageHeight()));
            page.getCanvas().translate(0, -top);
            page.getCanvas().clipRect(0, top, info.getPageWidth(), bottom);
            sl.draw(page.getCanvas());
        }
        return page;
    }
}
