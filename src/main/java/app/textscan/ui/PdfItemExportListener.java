package app.textscan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * OK handler of the per-item PDF dialog: writes the row's text into a PDF and opens it in
 * a PDF viewer.
 */
public class PdfItemExportListener implements DialogInterface.OnClickListener {
    public final PdfRenameClickListener parent;
    public final EditText nameInput;

    public PdfItemExportListener(PdfRenameClickListener parent, EditText nameInput) {
        this.parent = parent;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String file_name = nameInput.getText().toString();
        // An empty name only shows a toast: no document is built and no file is written.
        if (file_name.length() == 0) {
            Toast.makeText(parent.holder.adapter.context, "Please enter file name", Toast.LENGTH_SHORT).show();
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
            tp.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
            // The two leading newlines push the first text line down from the top edge. Lines wrap
            // at the 430-wide page canvas, and the lines past the page's foot go on further pages.
            StaticLayout sl = new StaticLayout("\n\n"+ parent.holder.adapter.items.get(parent.holder.position).text, tp, page.getCanvas().getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
            page = PdfExportListener.drawPages(document, page, sl);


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
            // The name is used as typed plus ".pdf", e.g. "scan1" gives TextScannerpdf/scan1.pdf.
            file_path = directory_path + file_name + ".pdf";
            file = new File(file_path);
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } catch (IOException e) {
                Toast.makeText(parent.holder.adapter.context, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
                document.close();
                return;
            }
// close the document
            document.close();


            // The authority must match the FileProvider declared as package name + ".provider",
            // and its paths must cover this file. Otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(parent.holder.adapter.context, parent.holder.adapter.context.getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Grants read access to the content URI so the viewer can open the file without
            // storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Throws ActivityNotFoundException if no installed app handles application/pdf.
            parent.holder.adapter.context.startActivity(intent);
        }
    }
}
