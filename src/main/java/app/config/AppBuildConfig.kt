package app.config

/** The build configuration, under the name these files import. */
typealias AppBuildConfig = config.BranchBuildConfig
