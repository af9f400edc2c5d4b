/*
 * Every method reduces to one of two calls. Methods taking a ComponentActivity end in
 * getActivityFactory, and methods taking a Fragment end in getFragmentFactory; only those two
 * reach Hilt's DefaultViewModelFactories. Six names (wrap, create, createFactory, withHiltFactory,
 * wrapFactory, wrapViewModelFactory) exist in both forms, and the compiler picks one by the static
 * type of the first argument. @JvmStatic lets Java callers use ViewModelFactories.name(...)
 * without the INSTANCE field.
 */
package app.ui3

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Default view model factories of the Hilt activities and fragments. Each one hands on to Hilt's
 * [DefaultViewModelFactories]: the owner's component supplies the view model keys and the view
 * model component, and classes outside those keys go to the given default factory. The several
 * names below are the names the Hilt_* bases call; for one kind of owner they all do the same.
 */
object ViewModelFactories {
    /**
     * This is the only activity method that calls Hilt. The eight other activity methods route
     * through it, so a change here changes them all.
     */
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, defaultFactory)

    /**
     * This is the only fragment method that calls Hilt. The seven other fragment methods route
     * through it.
     */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun activityFactory(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    @JvmStatic
    fun withFallback(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    /**
     * This overload and the Fragment wrap below share a name but not parameter types, so both keep
     * distinct JVM signatures.
     */
    @JvmStatic
    fun wrap(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    @JvmStatic
    fun create(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    @JvmStatic
    fun createFactory(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    @JvmStatic
    fun withHiltFactory(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    @JvmStatic
    fun wrapFactory(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    @JvmStatic
    fun wrapViewModelFactory(activity: ComponentActivity, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(activity, defaultFactory)

    /**
     * This name exists only for fragments; there is no activity createFragmentFactory.
     */
    @JvmStatic
    fun createFragmentFactory(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun wrap(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun create(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun createFactory(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun withHiltFactory(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun wrapFactory(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)

    @JvmStatic
    fun wrapViewModelFactory(fragment: Fragment, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, defaultFactory)
}
