/*
 * Empty marker interface for rewards events; it declares no members.
 */
package app.rewards;

public interface RewardsEvent {}
