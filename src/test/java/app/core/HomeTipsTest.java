package app.core;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTipsTest {
    @Test
    public void aFileOfAnotherTypeOpenedWithTheLauncherGetsTheUnknownTypeDialog() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("content://files/notes.txt"));
        Robolectric.buildActivity(HomeActivity.class, open).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(dialog.isShowing() && message.getText().toString().contains(".nlb"));
    }
}
