package app.coordinator

import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.base.CoordinatorFragment

/**
 * The coordinator fragment base, under the name the home coordinator uses.
 */
typealias AppCoordinatorFragment<I, O, SH, VS, A, E, VM> = CoordinatorFragment<I, O, SH, VS, A, E, VM>
