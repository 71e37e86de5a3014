/*
 * A Glide module with manifest parsing off and no excluded modules. Its factory is
 * GlideRequestManager's constructor, so every request manager Glide builds is of that type, which
 * GlideApp's casts rely on. The Context argument is unused.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import unnamed.GlideRequestManager;

/**
 * The app's Glide module as Glide's annotation processor would generate it: Glide finds it by this
 * name and builds its request managers as GlideRequestManagers.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
