// Stand-in for the in-app billing helper and the store behind it (no registry serves them).
// It answers unpaid: a purchase flow ends as the user cancelling (-1005). Tests may set paid.
package in.app.billing;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
	public static boolean paid = false;
	public static final Inventory owned = new Inventory();
	boolean mSetupDone = false;

	public interface OnIabSetupFinishedListener { void onIabSetupFinished(IabResult result); }
	public interface OnIabPurchaseFinishedListener { void onIabPurchaseFinished(IabResult result, Purchase purchase); }
	public interface QueryInventoryFinishedListener { void onQueryInventoryFinished(IabResult result, Inventory inv); }
	public interface OnConsumeFinishedListener { void onConsumeFinished(Purchase purchase, IabResult result); }

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	/**
	 * Succeeds at once without binding any store service.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		mSetupDone = true;
		listener.onIabSetupFinished(new IabResult(0));
	}

	public boolean isSetupDone() {
		return mSetupDone;
	}

	/**
	 * Shows no purchase screen and answers the listener before returning, ignoring requestCode.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		if (!paid) {
			listener.onIabPurchaseFinished(new IabResult(-1005), null);
			return;
		}
		Purchase purchase = new Purchase(sku, extraData);
		owned.purchases.put(sku, purchase);
		listener.onIabPurchaseFinished(new IabResult(0), purchase);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0), owned);
	}

	/**
	 * Runs synchronously, unlike the helper, which consumes on a background thread.
	 */
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		owned.purchases.remove(purchase.getSku());
		if (listener != null)
			listener.onConsumeFinished(purchase, new IabResult(0));
	}
}
