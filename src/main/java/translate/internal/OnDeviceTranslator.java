/*
 * Runs on-device translation for one pair of languages through a TranslateJni. The JNI is wrapped
 * in a ModelLoader that times each model load and logs it. TranslatorCreator builds a translator
 * for an options key, registers its loader with the resource manager, logs a create event and
 * starts a remote config fetch. close() hands the same loader back through d.
 */
package translate.internal;

import android.os.SystemClock;

import b.d.b.a.i.j.Ba;
import b.d.b.a.i.j.Da;
import b.d.b.a.i.j.Q;
import b.d.b.a.i.j.Xa;
import b.d.b.a.i.j._a;
import b.d.b.a.i.j.bb;
import b.d.b.a.i.j.hb;
import b.d.b.a.i.j.jb;
import b.d.b.a.i.j.x;
import b.d.b.a.i.j.z;
import b.d.c.l.a.l;

import com.google.firebase.ml.naturallanguage.translate.internal.TranslateJni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnDeviceTranslator implements Closeable {
    public final TranslateJni translateJni;
    public final bb logger;
    public final hb modelLoader;
    public final jb resourceManager;
    public final AtomicBoolean initialized;
    public final TranslatorOptions options;

    public OnDeviceTranslator(b.d.c.d_2 app, TranslatorOptions options, b.d.c.g.a_2<b.d.c.j.b.c.a.d_2> modelProvider, TranslateJni translateJni, bb logger) {
        this.options = options;
        this.translateJni = translateJni;
        this.logger = logger;
        _a.a(app);
        // Loads made through the resource manager go through this wrapper, so each one is timed
        // and logged.
        this.modelLoader = new ModelLoader(this.translateJni);
        this.resourceManager = jb.a(app);
        // Starts true and is cleared by the first load that succeeds, so a load event records true
        // only while no earlier load has succeeded.
        this.initialized = new AtomicBoolean(true);
    }

    @Override
    public void close() {
        this.resourceManager.d(this.modelLoader);
    }

    /**
     * Wraps the translator event in an x log message and sends it through the logger with the
     * given event type.
     */
    public final void logEvent(Q.a_2 eventBuilder, Da eventType) {
        x.a_2 logBuilder = x.zzln.h();
        logBuilder.e();
        x.a(logBuilder.b_4, eventBuilder);
        logger.a(logBuilder, eventType);
    }

    // Wraps model loading and logs its duration and any error details
    final class ModelLoader implements hb {
        public final hb delegate;

        public ModelLoader(hb delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void b() throws b.d.c.j.a.a_2 {
            // Uses elapsedRealtime, a monotonic clock, so changes to the wall clock do not distort
            // the measured duration.
            long startTime = SystemClock.elapsedRealtime();
            // The flag is read before the load, so the event records the state before this
            // attempt.
            boolean isInitialized = OnDeviceTranslator.this.initialized.get();
            z.a_2 loadEvent = z.zzme.h();
            loadEvent.e();
            z.a(loadEvent.b_4, isInitialized);
            Q.a_2 eventBuilder = Q.k();
            eventBuilder.a(OnDeviceTranslator.this.options.toProto());

            try {
                this.delegate.b();
                // Reached only when the delegate returns without an exception, so a failed load
                // leaves the flag unchanged.
                OnDeviceTranslator.this.initialized.set(false);
            } catch (Exception e) {
                loadEvent.e();
                // Every failure is marked UNKNOWN_ERROR. A TranslateJni.a_2 cause also adds its a
                // value to the event builder.
                z.a(loadEvent.b_4, Ba.UNKNOWN_ERROR);
                Throwable cause = e.getCause();
                if (cause instanceof TranslateJni.a_2) {
                    int jniErrorCode = ((TranslateJni.a_2) cause).a;
                    eventBuilder.e();
                    Q.a(eventBuilder.b_4, jniErrorCode);
                }

                // The exception is rethrown after the error details are recorded, so the caller
                // still sees the failure.
                throw e;
            } finally {
                // The finally block runs on both the success and failure paths, so each call logs
                // one load event. For example, a start of 1000 and an end of 1250 give a duration
                // of 250 milliseconds.
                long duration = SystemClock.elapsedRealtime() - startTime;
                loadEvent.e();
                z.a(loadEvent.b_4, duration);
                eventBuilder.e();
                Q.a(eventBuilder.b_4, loadEvent);
                logEvent(eventBuilder, Da.ON_DEVICE_TRANSLATOR_LOAD);
            }

        }

        @Override
        public final void a() {
            this.delegate.a();
        }
    }

    /**
     * Xa subclass keyed by TranslatorOptions. Its a method builds a new translator for a key.
     */
    public static class TranslatorCreator extends Xa {
        public final b.d.c.d_2 app;
        public final b.d.c.g.a_2<b.d.c.j.b.c.a.d_2> modelProvider;
        public final bb logger;

        public TranslatorCreator(b.d.c.d_2 app, b.d.c.g.a_2<b.d.c.j.b.c.a.d_2> modelProvider, bb logger) {
            this.app = app;
            this.modelProvider = modelProvider;
            this.logger = logger;
        }

        @Override
        public final Object a(Object key) {
            TranslatorOptions options = (TranslatorOptions) key;
            // The JNI gets the legacy codes, while toProto logs the table codes. For target id 40,
            // the JNI receives "nb" and the log records "no".
            String sourceCode = LanguageCodes.getLegacyLanguageCode(options.sourceLanguage);
            String targetCode = LanguageCodes.getLegacyLanguageCode(options.targetLanguage);
            TranslateJni jni = new TranslateJni(this.app, sourceCode, targetCode);
            OnDeviceTranslator translator = new OnDeviceTranslator(app, options, modelProvider, jni, logger);
            // The loader is registered right after construction, before the create event is
            // logged.
            translator.resourceManager.a(translator.modelLoader);
            Q.a_2 eventBuilder = Q.k();
            eventBuilder.a(translator.options.toProto());
            eventBuilder.e();
            // The create event carries the default z.zzme load message, not a measured load.
            Q.a(eventBuilder.b_4, z.zzme);
            translator.logEvent(eventBuilder, Da.ON_DEVICE_TRANSLATOR_CREATE);
            // Fetch the "firebaseml" remote config; developer mode skips the minimum fetch interval
            app.a();
            b.d.c.l.c_2 remoteConfig = app.g_3.a(b.d.c.l.j.class).a("firebaseml");
            l fetchHandler = remoteConfig.g;
            long minimumInterval = fetchHandler.j.c.getLong("minimum_fetch_interval_in_seconds", l.a);
            // With developer mode on the interval is 0. Otherwise the stored minimum is used, or
            // l.a when none is stored.
            long fetchInterval = fetchHandler.j.c.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumInterval;
            com.google.android.gms.tasks.Task<Void> fetchTask = fetchHandler.h.b().continueWithTask(fetchHandler.e, task -> l.a(fetchHandler, fetchInterval, task)).onSuccessTask(b.d.c.l.b_2.a);
            // The completion listener is attached only when a task is returned.
            if (fetchTask != null) {
                fetchTask.addOnCompleteListener(new b.d.c.j.b.c.a.f(remoteConfig));
            }
            return translator;
        }

        @Override
        public final Object b(Object key) {
            // The key is cast before delegating, so a key that is not a TranslatorOptions throws
            // ClassCastException.
            return super.b((TranslatorOptions) key);
        }
    }
}
