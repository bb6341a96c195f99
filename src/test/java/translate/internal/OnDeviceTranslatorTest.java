/*
 * Hand-builds the objects the translator creator needs. setUp puts the application Context and a j
 * built on app into app.g_3, then puts app, loggers and the model cache and options components'
 * results into a container, and asks TranslatorCreatorComponent for the creator. The tests check
 * several things: the creator reuses one translator per set of options, loads the JNI, and logs a
 * load event then a create event. They also cover language code lookup and TranslatorOptions
 * equality and proto conversion, and what a failed load logs. The last test shows that a fresh
 * fetch within the minimum interval happens only once developer mode is on.
 */
package translate.internal;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.SystemClock;

import b.d.b.a.i.j.Ba;
import b.d.b.a.i.j.Da;
import b.d.b.a.i.j.Q;
import b.d.b.a.i.j.T;
import b.d.b.a.i.j.bb;
import b.d.b.a.i.j.x;
import b.d.b.a.i.j.z;
import b.d.c.c.f;
import b.d.c.l.a.l;
import b.d.c.l.j;

import com.google.firebase.ml.naturallanguage.translate.internal.TranslateJni;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceTranslatorTest {
    private final b.d.c.d_2 app = new b.d.c.d_2();
    private final bb.a_2 loggers = new bb.a_2();
    private OnDeviceTranslator.TranslatorCreator creator;

    @Before
    public void setUp() {
        app.g_3.put(Context.class, RuntimeEnvironment.getApplication());
        app.g_3.put(j.class, new j(app));
        f container = new f();
        container.put(b.d.c.d_2.class, app);
        container.put(bb.a_2.class, loggers);
        container.put(b.d.c.j.b.c.a.c_2.class, ModelCacheComponent.instance.a(container));
        container.put(b.d.c.j.b.c.a.d_2.class, OptionsComponent.instance.a(container));
        creator = (OnDeviceTranslator.TranslatorCreator) TranslatorCreatorComponent.instance.a(container);
    }

    private static TranslatorOptions options(int source, int target) {
        TranslatorOptions options = new TranslatorOptions();
        options.sourceLanguage = source;
        options.targetLanguage = target;
        return options;
    }

    private Q sent(int index, Da eventType) {
        // Takes the entry at index from those sent through loggers.b(3), checks its key is the
        // expected event type, and returns the value's event for more checks.
        Map.Entry<Da, x> sent = loggers.b(3).sent.get(index);
        assertEquals(eventType, sent.getKey());
        return sent.getValue().event;
    }

    @Test
    public void creatorMakesLoadsLogsAndClosesTranslator() {
        OnDeviceTranslator translator = (OnDeviceTranslator) creator.b(options(11, 21));
        // The same options give back the same instance.
        assertSame(translator, creator.b(options(11, 21)));
        // The JNI gets the legacy code "iw" for language 21, while the logged create options carry
        // "he".
        assertEquals("iw", translator.translateJni.target);
        assertTrue(translator.translateJni.loaded);
        Q load = sent(0, Da.ON_DEVICE_TRANSLATOR_LOAD);
        assertTrue(load.load.initialized);
        assertNull(load.load.error);
        Q create = sent(1, Da.ON_DEVICE_TRANSLATOR_CREATE);
        assertEquals("en", create.options.source);
        assertEquals("he", create.options.target);
        assertSame(z.zzme, create.load);
        // Exactly two events: load, then create.
        assertEquals(2, loggers.b(3).sent.size());
        translator.close();
        assertFalse(translator.translateJni.loaded);
    }

    @Test
    public void languageCodesAndOptions() {
        assertEquals("he", LanguageCodes.getLanguageCode(21));
        assertEquals("iw", LanguageCodes.getLegacyLanguageCode(21));
        assertEquals("zh", LanguageCodes.getLegacyLanguageCode(58));
        // 59 is rejected, and the message includes the number.
        assertEquals("Invalid language 59",
                assertThrows(IllegalArgumentException.class, () -> LanguageCodes.getLanguageCode(59)).getMessage());
        assertEquals(options(1, 2), options(1, 2));
        assertEquals(options(1, 2).hashCode(), options(1, 2).hashCode());
        assertNotEquals(options(1, 2), options(2, 1));
        // Target 0 converts to "af"; a target of -1 makes toProto throw.
        T proto = options(21, 0).toProto();
        assertEquals("he", proto.source);
        assertEquals("af", proto.target);
        assertThrows(IllegalArgumentException.class, () -> options(0, -1).toProto());
    }

    @Test
    public void failedLoadIsLoggedAsUnknownErrorWithJniCodeAndThrownOn() {
        TranslateJni jni = new TranslateJni(app, "en", null) {
            @Override
            public void b() throws b.d.c.j.a.a_2 {
                // Under Robolectric, this sleep advances the simulated clock, which is why the
                // logged duration can be asserted as exactly 250 ms.
                SystemClock.sleep(250);
                super.b();
            }
        };
        // Built directly around the overriding jni and loggers.b(3); modelLoader.b runs the load.
        OnDeviceTranslator translator = new OnDeviceTranslator(app, options(11, 9), null, jni, loggers.b(3));
        Exception e = assertThrows(b.d.c.j.a.a_2.class, translator.modelLoader::b);
        // The JNI error code 2 travels as the exception's cause and is also logged as jniError,
        // with the load error set to UNKNOWN_ERROR.
        assertEquals(2, ((TranslateJni.a_2) e.getCause()).a);
        Q load = sent(0, Da.ON_DEVICE_TRANSLATOR_LOAD);
        assertEquals(Ba.UNKNOWN_ERROR, load.load.error);
        assertEquals(2, load.jniError);
        assertEquals(250, load.load.durationMs);
    }

    @Test
    public void developerModeFetchesWithinTheMinimumInterval() {
        l handler = app.g_3.a(j.class).a("firebaseml").g;
        long hourAgo = System.currentTimeMillis() - 3_600_000;
        // Marks the last fetch as one hour ago; an ordinary create must leave that time untouched.
        handler.h.fetchedAt = hourAgo;
        creator.b(options(11, 17));
        assertEquals(hourAgo, (long) handler.h.fetchedAt);
        // commit writes synchronously, so the next create already sees developer mode on and
        // fetches again, moving fetchedAt forward.
        handler.j.c.edit().putBoolean("is_developer_mode_enabled", true).commit();
        creator.b(options(11, 9));
        assertTrue(handler.h.fetchedAt > hourAgo);
    }
}
