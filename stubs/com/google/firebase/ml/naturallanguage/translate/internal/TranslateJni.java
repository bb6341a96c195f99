// Stands in for the native translator. There is no native library here: it loads when it has both
// language codes.
package com.google.firebase.ml.naturallanguage.translate.internal;

import b.d.b.a.i.j.hb;

public class TranslateJni implements hb {
    public final String source;
    public final String target;
    public volatile boolean loaded;

    public TranslateJni(b.d.c.d_2 app, String source, String target) {
        this.source = source;
        this.target = target;
    }

    // Native code 1: no source language code; 2: no target language code.
    @Override
    public void b() throws b.d.c.j.a.a_2 {
        if (source == null || target == null) {
            throw new b.d.c.j.a.a_2("Could not load the translator", new a_2(source == null ? 1 : 2));
        }
        loaded = true;
    }

    @Override
    public void a() {
        loaded = false;
    }

    public static class a_2 extends Exception {
        public final int a;

        public a_2(int a) {
            super("Native error " + a);
            this.a = a;
        }
    }
}
