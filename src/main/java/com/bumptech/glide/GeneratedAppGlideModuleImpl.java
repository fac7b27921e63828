package com.bumptech.glide;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Generated code of Glide's annotation processor for this app (the build has no processor step):
 * Glide loads this class by name, and its factory makes every RequestManager an ImageRequestManager,
 * which ImageLoader2 casts Glide.with(...) to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Package-private no-argument constructor, so Glide can create this class by its name.
     */
    GeneratedAppGlideModuleImpl() {
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call is fine, because the factory holds no state.
        return new GeneratedRequestManagerFactory();
    }
}
