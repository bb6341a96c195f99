/*
 * Plain holder for one stored scan: its name, text, ID and image path.
 */
package app.textscan.ui;

public class HistoryItem {
    public String name, text, id, filePath;

    public String getName() {
        return name;
    }


}
