package app.preauth

import app.cydevel.CydeVelManager
import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest

internal class CydeVelRepository(
    private val cydeVelManager: CydeVelManager,
) {

    /**
     * Only each term's name and version go into the request; an empty list sends an empty terms
     * list.
     */
    suspend fun upgradeAccount(terms: List<Term>) =
        cydeVelManager.service.upgradeAccount(UpgradeAccountRequest(terms.map { TermRequest(it.name, it.version) }))
}
