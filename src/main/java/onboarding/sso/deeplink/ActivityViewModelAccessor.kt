package onboarding.sso.deeplink

import androidx.lifecycle.ViewModelLazy
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity

/**
 * A delegate class that provides access to a ViewModel that is scoped to the given Activity.
 *
 * @property activity the [SsoDeepLinkCoordinatorActivity] used to back the given [SsoDeepLinkViewModel] being delegated.
 *
 */
public class ActivityViewModelAccessor(private val activity: SsoDeepLinkCoordinatorActivity) : Lazy<SsoDeepLinkViewModel> by ViewModelLazy(
    viewModelClass = SsoDeepLinkViewModel::class,
    storeProducer = { activity.viewModelStore },
    factoryProducer = { activity.defaultViewModelProviderFactory },
    extrasProducer = { activity.defaultViewModelCreationExtras },
)
