package account.updateaddress.viewmodel

import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity

// index selects what is supplied: 0 the factory, 1 the store, otherwise the creation extras
internal class ViewModelProviderAccessor(private val coordinatorActivity : UpdateAddressCoordinatorActivity,
                                private val index : Int) :
    Function0<Any?> {
    /**
     * The activity property is read anew on each call; nothing is cached here.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> coordinatorActivity.defaultViewModelProviderFactory
            1 -> coordinatorActivity.viewModelStore
            else -> coordinatorActivity.defaultViewModelCreationExtras
        }
    }
}
