package com.pririnia.tamilvideostatus;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class ScratchTamilTest {
    @Test public void p() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        System.out.println("ESD " + Environment.getExternalStorageDirectory());
        System.out.println("EFDS " + java.util.Arrays.toString(ContextCompat.getExternalFilesDirs(c, null)));
        System.out.println("EFD0 " + c.getExternalFilesDir(null));
        System.out.println("EFDP " + c.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }
}
