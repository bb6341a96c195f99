/*
 * A model manager built on b_2 for one app. The constructor passes the app both to the superclass
 * constructor and to the static b_2.a. ModelManagerPlugin implements the remote-model plugin
 * interface and declares only an empty constructor.
 */
package translate.internal;

import com.google.firebase.ml.common.modeldownload.ModelManagerPluginForRemoteModels;

import java.util.concurrent.atomic.AtomicBoolean;

public class TranslateModelManager extends b.d.c.j.a.b.b_2 {
    static {
        new AtomicBoolean();
        new ModelManagerPlugin();
    }

    public TranslateModelManager(b.d.c.d_2 app) {
        super(app);
        b.d.c.j.a.b.b_2.a(app);
    }

    static final class ModelManagerPlugin implements ModelManagerPluginForRemoteModels {
        public ModelManagerPlugin() {
        }
    }
}
