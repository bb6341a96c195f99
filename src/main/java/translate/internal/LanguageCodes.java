package translate.internal;

import a.b.a.C;

import b.d.b.a.i.j.Fd;
import b.d.b.a.i.j.Gd;
import b.d.b.a.i.j.Kd;
import b.d.b.a.i.j.Nd;

/**
 * Maps integer language ids 0 to 58 to language codes, one entry per id.
 */
public class LanguageCodes {
    public static final Gd<Integer, String> languageCodes;
    public static final Gd<Integer, String> legacyCodes;

    /**
     * Fails through the C.a check for an id with no entry, such as -1 or 59. The message includes
     * the id.
     */
    public static String getLanguageCode(int languageCode) {
        C.a(languageCodes.get(languageCode) != null, (Object)(new StringBuilder(28)).append("Invalid language ").append(languageCode).toString());
        return languageCodes.get(languageCode);
    }

    /**
     * Ids 21, 26 and 40 give the older codes "iw", "in" and "nb" instead of the table's "he", "id"
     * and "no". Unlike getLanguageCode, nothing checks here that the id has an entry.
     */
    public static String getLegacyLanguageCode(int languageCode) {
        return legacyCodes.get(languageCode) != null ? legacyCodes.get(languageCode) : languageCodes.get(languageCode);
    }

    static {
        legacyCodes = Kd.a(21, "iw", 26, "in", 40, "nb");
        // Ids are added in ascending order with no gaps, so every id from 0 to 58 resolves in
        // getLanguageCode.
        Nd builder = new Fd();
        ((Fd)builder).a(0, "af");
        ((Fd)builder).a(1, "ar");
        ((Fd)builder).a(2, "be");
        ((Fd)builder).a(3, "bg");
        ((Fd)builder).a(4, "bn");
        ((Fd)builder).a(5, "ca");
        ((Fd)builder).a(6, "cs");
        ((Fd)builder).a(7, "cy");
        ((Fd)builder).a(8, "da");
        ((Fd)builder).a(9, "de");
        ((Fd)builder).a(10, "el");
        ((Fd)builder).a(11, "en");
        ((Fd)builder).a(12, "eo");
        ((Fd)builder).a(13, "es");
        ((Fd)builder).a(14, "et");
        ((Fd)builder).a(15, "fa");
        ((Fd)builder).a(16, "fi");
        ((Fd)builder).a(17, "fr");
        ((Fd)builder).a(18, "ga");
        ((Fd)builder).a(19, "gl");
        ((Fd)builder).a(20, "gu");
        ((Fd)builder).a(21, "he");
        ((Fd)builder).a(22, "hi");
        ((Fd)builder).a(23, "hr");
        ((Fd)builder).a(24, "ht");
        ((Fd)builder).a(25, "hu");
        ((Fd)builder).a(26, "id");
        ((Fd)builder).a(27, "is");
        ((Fd)builder).a(28, "it");
        ((Fd)builder).a(29, "ja");
        ((Fd)builder).a(30, "ka");
        ((Fd)builder).a(31, "kn");
        ((Fd)builder).a(32, "ko");
        ((Fd)builder).a(33, "lt");
        ((Fd)builder).a(34, "lv");
        ((Fd)builder).a(35, "mk");
        ((Fd)builder).a(36, "mr");
        ((Fd)builder).a(37, "ms");
        ((Fd)builder).a(38, "mt");
        ((Fd)builder).a(39, "nl");
        ((Fd)builder).a(40, "no");
        ((Fd)builder).a(41, "pl");
        ((Fd)builder).a(42, "pt");
        ((Fd)builder).a(43, "ro");
        ((Fd)builder).a(44, "ru");
        ((Fd)builder).a(45, "sk");
        ((Fd)builder).a(46, "sl");
        ((Fd)builder).a(47, "sq");
        ((Fd)builder).a(48, "sv");
        ((Fd)builder).a(49, "sw");
        ((Fd)builder).a(50, "ta");
        ((Fd)builder).a(51, "te");
        ((Fd)builder).a(52, "th");
        ((Fd)builder).a(53, "tl");
        ((Fd)builder).a(54, "tr");
        ((Fd)builder).a(55, "uk");
        ((Fd)builder).a(56, "ur");
        ((Fd)builder).a(57, "vi");
        ((Fd)builder).a(58, "zh");
        // An empty builder yields the shared empty map
        int size = builder.b_4;
        // With all 59 entries added, size is 59 and the map is built from builder.a.
        languageCodes = size == 0 ? (Gd<Integer, String>) (Gd) b.d.b.a.i.j.a_2.d : new b.d.b.a.i.j.a_2<>(builder.a, size);
    }
}
