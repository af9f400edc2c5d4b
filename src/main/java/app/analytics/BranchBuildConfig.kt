package app.analytics

/** The build's settings (flavour, version, debug), under the name the view-model bindings import. */
typealias BranchBuildConfig = config.BranchBuildConfig
