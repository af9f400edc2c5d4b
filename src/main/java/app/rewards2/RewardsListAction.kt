package app.rewards2

/**
 * What the rewards list screen hands its view model's handleAction (FunctionReferenceDispatcher
 * kind 13 casts to it): a search text change or an offer tap.
 */
interface RewardsListAction
