package app.bootstrap

/** The app's build settings, under the name these files use. */
typealias BranchBuildConfig = config.BranchBuildConfig
