/*
 * Exposes a RankingsManager built with a scope from this view model and forwards to it. observe
 * attaches a RankingList observer to the manager's rankings, and rankingList passes a ranking and
 * the current bid to the manager.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Ranking

import androidx.lifecycle.AndroidViewModel
import unnamed.RankingsBuilder
import unnamed.RankingList
import unnamed.RankingsManager
import unnamed.ViewModelScopes

class RankingsViewModel(app: Application, builder: RankingsBuilder) : AndroidViewModel(app) {

    val rankingsManager: RankingsManager = RankingsManager(
        ViewModelScopes.scopeOf(this),
        builder,
    )

    fun observe(owner: LifecycleOwner, observer: Observer<RankingList>) = rankingsManager.rankings.observe(owner, observer)

    /**
     * Returns whatever the manager returns, unchanged.
     */
    fun rankingList(ranking: Ranking, currentBid: Amount) = rankingsManager.rankingList(ranking, currentBid)
}
