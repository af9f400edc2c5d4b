/*
 * Bundles the config, network data and locale provider with a StateStore created fresh for each
 * instance.
 */
package app.dependencies

import config.ComponentConfig
import app.coroutines3.StateStore
import locale.LocaleProvider

class ComponentDependencies(
    val componentConfig: ComponentConfig,
    val networkData: NetworkData,
    val localeProvider: LocaleProvider,
) {
    val stateStore: StateStore = StateStore()
}
