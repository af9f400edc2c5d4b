/*
 * Holds a ComponentConfig and adds no behavior of its own.
 */
package app.dependencies

import config.ComponentConfig

class NetworkData(val config: ComponentConfig)
