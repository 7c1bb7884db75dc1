package com.ralletix.ui.upgrade

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.clickText
import com.ralletix.ui.screen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.BillingHelper
import unnamed.PurchaseUpdatedListener

/** Account → Upgrade lists the products on offer; Play billing answers unpaid, and only the server's upgrade shows. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest : ServerTest() {

    @Test
    fun upgradeScreenListsTheProductsAndABuyEndsUnpaid() {
        server.addAccount("una@test.example", "secret1", "Una", "Pike")
        val activity = openUpgrades("una@test.example")
        val texts = waitFor(activity, "30 days")
        assertEquals(texts.toString(), listOf("30 days", "14 days", "7 days", "182 days"), texts.filter { it.endsWith(" days") })
        assertFalse(texts.toString(), activity.getString(R.string.upgraded_user) in texts)

        assertTrue(clickNode(activity.window.decorView, activity.getString(R.string.buy_now)))
        val after = waitFor(activity, activity.getString(R.string.billing_error))
        assertTrue(after.toString(), activity.getString(R.string.billing_error) in after)
        assertFalse(after.toString(), activity.getString(R.string.upgraded_user) in after)
    }

    /** An account the server registered as upgraded is shown as such, and offered the extra listings that cover the rest of its upgrade; Play answers unpaid. */
    @Test
    fun extraListingsForTheRestOfTheUpgradeEndUnpaid() {
        server.addAccount("eve@test.example", "secret1", "Eve", "Dale")
        server.registerUpgrade("eve@test.example", 60)
        val activity = openUpgrades("eve@test.example")
        val texts = waitFor(activity, activity.getString(R.string.buy_extra_listings))
        assertTrue(texts.toString(), activity.getString(R.string.upgraded_user) in texts)
        assertEquals(texts.toString(), "183 days", texts[texts.indexOf(activity.getString(R.string.upgraded_user)) + 1])

        assertTrue(clickNode(activity.window.decorView, activity.getString(R.string.buy_extra_listings)))
        val after = waitFor(activity, activity.getString(R.string.billing_error))
        assertTrue(after.toString(), activity.getString(R.string.billing_error) in after)
    }

    /** A question on the upgrade screen opens its answer in the FAQ sheet. */
    @Test
    fun aQuestionOpensItsAnswer() {
        server.addAccount("fay@test.example", "secret1", "Fay", "Moss")
        val activity = openUpgrades("fay@test.example")
        waitFor(activity, activity.getString(R.string.success_guarantee))
        assertTrue(clickNode(activity.window.decorView, activity.getString(R.string.success_guarantee)))
        val sheet = waitFor(activity, activity.getString(R.string.success_guarantee_explained), dialogs = true)
        assertTrue(sheet.toString(), activity.getString(R.string.success_guarantee_explained) in sheet)
    }

    /**
     * A purchase the store hands back (as on restore) is checked before it is applied; one whose
     * signature does not verify is not registered with the server and stays in progress on the account,
     * which follows the store's purchases while it is open.
     */
    @Test
    fun aPurchaseThatDoesNotVerifyIsNotApplied() {
        server.addAccount("rae@test.example", "secret1", "Rae", "Holt")
        val activity = Launcher.start()
        val module = App.instance.generatedComponent() as AppModule
        AppModule.provideLoginService(module).login("rae@test.example", "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.upgrade))
        val purchase = Purchase(
            """{"orderId":"GPA.1234","packageName":"com.ralletix.spareroomuk","productId":"com.ralletix.spareroomuk.b30days","purchaseToken":"token1","purchaseState":1}""",
            "c2lnbmF0dXJl"
        )
        PurchaseUpdatedListener(3, module.billingHelperProvider.get() as BillingHelper)
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase))
        Thread.sleep(1000)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        val texts = waitFor(activity, activity.getString(R.string.in_progress_capitalised))
        assertTrue(texts.toString(), activity.getString(R.string.in_progress_capitalised) in texts)
        assertFalse(server.isUpgraded("rae@test.example"))
    }

    private fun openUpgrades(email: String): Activity {
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login(email, "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.upgrade))
        assertTrue(clickText(activity.window.decorView, activity.getString(R.string.upgrade)))
        return activity
    }
}

/**
 * The texts on the activity's screen, Compose content included, once [text] shows (or after five seconds).
 * A lazy list composes its rows when it is measured, which no drawn frame does here: with [layOut] the
 * Compose roots are measured and laid out each time (this stops later recompositions in any but the
 * first test of a class, whose frames Compose's dispatcher no longer gets).
 */
fun waitFor(activity: Activity, text: String, dialogs: Boolean = false, layOut: Boolean = false): List<String> {
    var texts = emptyList<String>()
    for (i in 0 until 50) {
        ShadowLooper.idleMainLooper()
        if (layOut) layOutComposeRoots(activity.window.decorView)
        texts = if (dialogs) ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) } else texts(activity.window.decorView)
        if (text in texts) break
        Thread.sleep(100)
    }
    return texts
}

private fun layOutComposeRoots(view: View) {
    if (view is ViewRootForTest) view.measureAndLayoutForTest()
    if (view is ViewGroup) (0 until view.childCount).forEach { layOutComposeRoots(view.getChildAt(it)) }
}

/** Clicks the Compose node that holds the text [text] (or its clickable parent). */
fun clickNode(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> clickNode(view.semanticsOwner.unmergedRootSemanticsNode, text)
    is ViewGroup -> (0 until view.childCount).any { clickNode(view.getChildAt(it), text) }
    else -> false
}

private fun clickNode(node: SemanticsNode, text: String): Boolean {
    val click = node.config.getOrNull(SemanticsActions.OnClick)
    if (click != null && texts(node).contains(text)) return click.action?.invoke() == true
    return node.children.any { clickNode(it, text) }
}
