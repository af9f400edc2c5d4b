package app.parcel6

/** The reward status of the rewards API models, under the name these files import. */
typealias RewardStatus = com.alleria.networking.impl.manager.rewards.model.RewardStatus
