// Stands in for the marker of a remote-model manager plugin.
package com.google.firebase.ml.common.modeldownload;

public interface ModelManagerPluginForRemoteModels {
}
