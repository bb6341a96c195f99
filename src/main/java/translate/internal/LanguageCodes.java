/*
 * Maps integer language ids to language codes. Both tables are built once in the static
 * initializer. getLanguageCode returns codes from the main table and checks the id first.
 * getLegacyLanguageCode looks in the small legacy table first and falls back to the main table.
 * For id 11, both methods return "en".
 */
package translate.internal;

import a.b.a.C;

import b.d.b.a.i.j.Fd;
import b.d.b.a.i.j.Gd;
import b.d.b.a.i.j.Kd;

public class LanguageCodes {
    public static final Gd<Integer, String> languageCodes;
    public static final Gd<Integer, String> legacyCodes;

    public static String getLanguageCode(int languageCode) {
        // The lookup result must be non-null. An id outside 0 to 58, such as 59, makes the
        // condition false, and the check is given a message naming that id.
        C.a(languageCodes.get(languageCode) != null, "Invalid language " + languageCode);
        return languageCodes.get(languageCode);
    }

    /**
     * Ids 21, 26 and 40 give the older codes "iw", "in" and "nb" instead of the table's "he", "id"
     * and "no". Unlike getLanguageCode, nothing checks here that the id has an entry.
     */
    public static String getLegacyLanguageCode(int languageCode) {
        // The lookup is done twice, once for the test and once for the result. An id found in
        // neither table yields null from the fallback lookup.
        return legacyCodes.get(languageCode) != null ? legacyCodes.get(languageCode) : languageCodes.get(languageCode);
    }

    static {
        // Only these three ids override the main table. All other ids fall through to it.
        legacyCodes = Kd.a(21, "iw", 26, "in", 40, "nb");
        // Ids run from 0 to 58 without gaps, each mapped to a two-letter code in alphabetical
        // order.
        Fd builder = new Fd();
        builder.a(0, "af");
        builder.a(1, "ar");
        builder.a(2, "be");
        builder.a(3, "bg");
        builder.a(4, "bn");
        builder.a(5, "ca");
        builder.a(6, "cs");
        builder.a(7, "cy");
        builder.a(8, "da");
        builder.a(9, "de");
        builder.a(10, "el");
        builder.a(11, "en");
        builder.a(12, "eo");
        builder.a(13, "es");
        builder.a(14, "et");
        builder.a(15, "fa");
        builder.a(16, "fi");
        builder.a(17, "fr");
        builder.a(18, "ga");
        builder.a(19, "gl");
        builder.a(20, "gu");
        builder.a(21, "he");
        builder.a(22, "hi");
        builder.a(23, "hr");
        builder.a(24, "ht");
        builder.a(25, "hu");
        builder.a(26, "id");
        builder.a(27, "is");
        builder.a(28, "it");
        builder.a(29, "ja");
        builder.a(30, "ka");
        builder.a(31, "kn");
        builder.a(32, "ko");
        builder.a(33, "lt");
        builder.a(34, "lv");
        builder.a(35, "mk");
        builder.a(36, "mr");
        builder.a(37, "ms");
        builder.a(38, "mt");
        builder.a(39, "nl");
        builder.a(40, "no");
        builder.a(41, "pl");
        builder.a(42, "pt");
        builder.a(43, "ro");
        builder.a(44, "ru");
        builder.a(45, "sk");
        builder.a(46, "sl");
        builder.a(47, "sq");
        builder.a(48, "sv");
        builder.a(49, "sw");
        builder.a(50, "ta");
        builder.a(51, "te");
        builder.a(52, "th");
        builder.a(53, "tl");
        builder.a(54, "tr");
        builder.a(55, "uk");
        builder.a(56, "ur");
        builder.a(57, "vi");
        builder.a(58, "zh");
        // An empty builder yields the shared empty map
        int size = builder.b_4;
        // With the 59 entries above, size is 59, so the non-empty branch builds the map from the
        // builder's entries.
        languageCodes = size == 0 ? (Gd<Integer, String>) (Gd) b.d.b.a.i.j.a_2.d : new b.d.b.a.i.j.a_2<>(builder.a, size);
    }
}
