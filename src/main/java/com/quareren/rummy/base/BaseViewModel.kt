/*
 * Shared base for view models that joins the Kodein container found from the application context
 * and exposes each API interface from the retrofit package as a property resolved from that
 * container. Subclasses call these properties directly. The context, activity, game fragment and
 * store flag are plain mutable fields that other code must set.
 */
package com.quareren.rummy.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.quareren.rummy.MyApplication
import com.quareren.rummy.retrofit.ApiInterfaceBonus
import com.quareren.rummy.retrofit.ApiInterfaceBroadcast
import com.quareren.rummy.retrofit.ApiInterfaceGame
import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import com.quareren.rummy.retrofit.ApiInterfaceGameKO
import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import com.quareren.rummy.retrofit.ApiInterfaceK11
import com.quareren.rummy.retrofit.ApiInterfaceLocation
import com.quareren.rummy.retrofit.ApiInterfacePayment
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.retrofit.ApiInterfacePlayWallet
import com.quareren.rummy.retrofit.ApiInterfaceReplay
import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import com.quareren.rummy.retrofit.ApiInterfaceUpdate
import com.quareren.rummy.retrofit.ApiInterfaceWallet
import com.quareren.rummy.ui.game.view.GameFragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

abstract class BaseViewModel() : ViewModel(), KodeinAware {

    /**
     * The delegate is built with MyApplication.appContext!!, so creating any subclass before that
     * context is set throws a NullPointerException.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)

    /**
     * Null by default and never filled in by this class, so code reading these four fields must
     * handle null or an unset flag.
     */
    var context: Context? = null
    var activity: BaseActivity? = null
    var gameFragment: GameFragment<*>? = null
    var isStore:Boolean = false

    /**
     * Each service is resolved from kodein only when its property is first read, so a missing
     * binding fails at that first read, not at construction.
     */
    val apiServicesPlatform: ApiInterfacePlatform by instance<ApiInterfacePlatform>()
    val apiServicesGame: ApiInterfaceGame by instance<ApiInterfaceGame>()
    val apiServicesGamePools: ApiInterfaceGamePools by instance<ApiInterfaceGamePools>()
    val apiServicesGameKO: ApiInterfaceGameKO by instance<ApiInterfaceGameKO>()
    val apiServicesGameDeals: ApiInterfaceGameDeals by instance<ApiInterfaceGameDeals>()
    val apiServicesWallet: ApiInterfaceWallet by instance<ApiInterfaceWallet>()
    val apiServicesBonus: ApiInterfaceBonus by instance<ApiInterfaceBonus>()
    val apiServicesPayment: ApiInterfacePayment by instance<ApiInterfacePayment>()
    val apiServicesPlayWallet: ApiInterfacePlayWallet by instance<ApiInterfacePlayWallet>()
    val apiInterfaceLocation: ApiInterfaceLocation by instance<ApiInterfaceLocation>()
    val apiInterfaceUpdate: ApiInterfaceUpdate by instance<ApiInterfaceUpdate>()
    val apiInterfaceBroadcast: ApiInterfaceBroadcast by instance<ApiInterfaceBroadcast>()
    val apiInterfaceTournaments: ApiInterfaceTournaments by instance<ApiInterfaceTournaments>()
    val apiInterfaceReplay: ApiInterfaceReplay by instance<ApiInterfaceReplay>()
    val apiInterfaceK11: ApiInterfaceK11 by instance<ApiInterfaceK11>()

}
