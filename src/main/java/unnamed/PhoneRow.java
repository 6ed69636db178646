/*
 * Shows one branch phone number, and on a tap opens the dialer prefilled with that number through
 * an ACTION_DIAL intent, which needs no call permission.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_address_phone)
@NonReusable
public final class PhoneRow {
    private BranchPhone phone;

    @View(R.id.flPhoneItemRoot)
    private FrameLayout rootLayout;
    @View(R.id.tvPhoneNumber)
    private TextView phoneText;

    public PhoneRow(final BranchPhone phone){
        this.phone = phone;
    }

    @Resolve
    private void onResolve(){
        phoneText.setText(phone.number);
    }

    @Click(R.id.flPhoneItemRoot)
    private void onPhoneClicked(){
        // Uri.fromParts builds a tel URI and encodes the number, so characters such as spaces or
        // '#' are kept.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone.number, null));

        // The context comes from the bound root view, so this works only after the row has been
        // resolved.
        Context context = rootLayout.getContext();
        context.startActivity(intent);
    }
}
