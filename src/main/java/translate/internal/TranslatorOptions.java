/*
 * Holds a source and a target language id. Equality and hashing use both ids, so two options with
 * the same pair match as the same key, as TranslatorCreator needs. toProto converts both ids
 * through LanguageCodes.getLanguageCode into a T message with the source code set first.
 */
package translate.internal;

import a.b.a.C;

import b.d.b.a.i.j.T;

import java.util.Arrays;

public class TranslatorOptions {
    public int sourceLanguage;
    public int targetLanguage;

    @Override
    public int hashCode() {
        // Hashes the two boxed ids in order, so swapping the source and target usually gives a
        // different hash.
        return Arrays.hashCode(new Object[]{this.sourceLanguage, this.targetLanguage});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TranslatorOptions)) {
            return false;
        } else {
            TranslatorOptions that = (TranslatorOptions)other;
            return C.c(that.sourceLanguage, this.sourceLanguage) && C.c(that.targetLanguage, this.targetLanguage);
        }
    }

    public final T toProto() {
        T.a_2 builder = T.zztm.h();
        // Uses the checked lookup, so an id missing from the table fails here rather than
        // producing a null code.
        String code = LanguageCodes.getLanguageCode(this.sourceLanguage);
        builder.e();
        T.a(builder.b_4, code);
        code = LanguageCodes.getLanguageCode(this.targetLanguage);
        builder.e();
        T.b(builder.b_4, code);
        return builder.h();
    }
}
