package com.ralletix.ui.boosts

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.clickText
import com.ralletix.ui.screen.composeRoot
import com.ralletix.ui.upgrade.clickNode
import com.ralletix.ui.upgrade.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppModule

/**
 * Account → Boosts tells an account without the upgrade what boosts do, lists the boosts it holds
 * (as the server's session lists them), and tells it that it must upgrade to use them; its Upgrade button
 * opens the upgrades.
 */
@RunWith(RobolectricTestRunner::class)
class BoostsTest : ServerTest() {

    @Test
    fun boostsAskAnAccountWithoutTheUpgradeToUpgrade() {
        server.addAccount("bo@test.example", "secret1", "Bo", "Hart")
        server.addMyAdvert("bo@test.example", "Room in Leeds", "live")
        (1..8).forEach { server.addBoosts("bo@test.example", it, "2027-01-%02d".format(it)) }
        val activity = openBoosts("bo@test.example")
        waitFor(activity, activity.getString(R.string.boost_your_ads), layOut = true)
        // The list is longer than the screen: scroll it to its end.
        assertTrue(scrollList(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))

        val texts = waitFor(activity, activity.getString(R.string.upgrade_to_use_boosts), layOut = true)
        assertTrue(texts.toString(), activity.getString(R.string.upgrade_to_use_boosts) in texts)
        // The last boosts held are drawn above the upgrade prompt.
        assertTrue(texts.toString(), "8 boosts\n2027-01-08" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.no_boosts) !in texts)

        // Its Upgrade button opens the upgrade screen, which lists the upgrades on offer.
        assertTrue(clickNode(activity.window.decorView, activity.getString(R.string.upgrade)))
        assertTrue("30 days" in waitFor(activity, "30 days", layOut = true))
    }

    private fun scrollList(node: SemanticsNode): Boolean =
        node.config.getOrElseNullable(SemanticsActions.ScrollBy) { null }?.action?.invoke(0f, 10_000f)
            ?: node.children.any { scrollList(it) }

    private fun openBoosts(email: String): Activity {
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login(email, "secret1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.boosts))
        assertTrue(clickText(activity.window.decorView, activity.getString(R.string.boosts)))
        return activity
    }
}
