// Stand-in for the unserved library per.goweii.anylayer (AnyLayer): the entry point AnyLayer.dialog(Context).
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {

    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
