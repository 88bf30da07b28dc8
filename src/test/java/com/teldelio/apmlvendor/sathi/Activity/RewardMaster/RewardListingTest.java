/*
 * Tests the reward listing. After the default load comes up empty, the range 1 February–5 March
 * 2024 lists two rewards, DK701 and DK702, which are found by text whatever their order.
 */
package com.teldelio.apmlvendor.sathi.Activity.RewardMaster;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.LeadsTestBase;
import com.teldelio.apmlvendor.sathi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardListingTest extends LeadsTestBase {

    @Test
    public void showsTheRewardsOfTheRange() {
        RewardListing rewards = Robolectric.buildActivity(RewardListing.class).setup().get();
        // Waits for the empty default load first, so the later row count comes from the range
        // request.
        waitFor(() -> rewards.noDataLayout.getVisibility() == View.VISIBLE);
        applyRange(rewards, new int[] {2024, 1, 1}, new int[] {2024, 2, 5});
        waitFor(() -> list(rewards).getChildCount() == 2);
        assertNotNull(row(rewards, R.id.txt_cfr_id, "DK702"));
        assertNotNull(row(rewards, R.id.txt_cfr_id, "DK701"));
    }
}
