package messaging

/**
 * The message composer's input, as ScreenConfigurator kind 8 hands it on unchanged; no member of
 * it is called in the tree.
 */
interface MessageComposerInput
