/*
 * Connects Google Play in-app billing to the native game code through static state shared by all
 * callers. The constructor must run first: it creates the shared IabHelper, fills the product-id
 * and SKU maps, and starts the asynchronous helper setup that RestorePurchases waits on. Purchases
 * and restores report back through the native callBackPurchaseSuccess with a game product id (0
 * when there is none) and a method code. GetAllPrices fills the price caches that GetLocalePrice
 * and the purchase analytics read. The starter-pack fields read app resources when the class
 * loads, so CarnivalActivity._activity must already be set.
 */
package bubble.shooter.athletics.rio;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.ilyon.crosspromotion.CrossPromotion;

import in.app.billing.IabHelper;
import in.app.billing.IabResult;
import in.app.billing.Inventory;
import in.app.billing.Purchase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchases {

	// (arbitrary) request code for the purchase flow
	private static final int RC_REQUEST = 10001;
	
	static public IabHelper mHelper;
	
	/**
	 * Set once, from the first SKU that GetAllPrices prices, and sent with every purchase
	 * analytics event.
	 */
	public static boolean has_currency = false;
	public static String current_currency = "";
	
	/**
	 * Maps game product id to SKU; reverseItems maps SKU back to id, and FillConstDict must keep
	 * the two exact inverses.
	 */
	public static HashMap<Integer, String> items;
	public static HashMap<String, Integer> reverseItems;
	/**
	 * Keyed by game id and holding the price string as Play formats it; skuPrices is keyed by SKU
	 * and holds the numeric amount.
	 */
	public static HashMap<Integer, String> prices;
	public static HashMap<String, Double> skuPrices;
		
	/**
	 * Runs during class initialization, so the first touch of InAppPurchases needs a live
	 * activity.
	 */
	public static String starter_pack_discount_id = CarnivalActivity._activity.getResources().getString(R.string.starter_pack_discount_id);
	public static Integer starter_pack_coins_amount = CarnivalActivity._activity.getResources().getInteger(R.integer.starter_pack_coins_amount);
	public static Integer starter_pack_discount_percentage = CarnivalActivity._activity.getResources().getInteger(R.integer.starter_pack_discount_percentage);
	public static Integer starter_pack_timing = CarnivalActivity._activity.getResources().getInteger(R.integer.starter_pack_timing);
	
	/**
	 * Every reported outcome is posted to the UI thread before the native callback runs.
	 */
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(final IabResult result, final Purchase purchase)
        {
            if (result.isFailure()) {
            	CarnivalActivity._activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// A response of -1005 is reported as method 2, and every other failure as
						// method 1.
						if(result.getResponse() == -1005){
							callBackPurchaseSuccess(0, 2);	
						}else{			
							callBackPurchaseSuccess(0, 1);
						}
					}
				});
                
            }
            else if (!verifyDeveloperPayload(purchase)) {
            	CarnivalActivity._activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						callBackPurchaseSuccess(0, 2);
					}
				});
               
            }
            else if(items.containsValue(purchase.getSku())){
            	CarnivalActivity._activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Consumed at once so the same consumable can be bought again; the null
						// listener means the consume result is ignored, and the reward is reported
						// before consumption finishes.
						mHelper.consumeAsync(purchase, null);							
			            callBackPurchaseSuccess(reverseItems.get(purchase.getSku()),3);							
			            
			            // Requires GetAllPrices to have priced this SKU, otherwise unboxing the
			            // missing Double throws.
			            double value = skuPrices.get(purchase.getSku()).doubleValue();
			            Analytics.ecommerceTrans(purchase.getSku(), value,current_currency);
			            Analytics.ecommerceItem(purchase.getSku(), purchase.getSku(), "", value,1L , current_currency);
					}
				});
               
            }
        }
    };
    
    public InAppPurchases(){    	
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(CarnivalActivity._activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);
		FillConstDict();
		// Setup runs asynchronously; until it finishes, RestorePurchases does nothing.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result)
			{
				if (!result.isSuccess()) {
					
				}
			}
		});   	
    }
    /**
     * Does nothing if the helper is missing or not yet set up. Otherwise each owned SKU from items
     * is consumed and reported with method 4, a failed query reports (0,1), and finding nothing
     * reports (0,2). Exceptions thrown inside are only logged.
     */
    public static void RestorePurchases(){
		CarnivalActivity._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
			 try{
				 if(mHelper!=null)
						{
							if(mHelper.isSetupDone())
							{
								mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
									
									@Override
									public void onQueryInventoryFinished(IabResult result,
											final Inventory inv) {
										 if (result.isFailure()) {
											 callBackPurchaseSuccess(0,1);
										    } else {
										    	// Records whether any owned item was found, so the
										    	// "nothing restored" callback fires only once and
										    	// only when the loop finds none.
										    	Boolean checkSuccess = false;
											    for(String curr_item : items.values()){
											    	Purchase curr_pur = inv.getPurchase(curr_item);
											    	if(curr_pur!=null){
											    		//consume
											    		mHelper.consumeAsync(inv.getPurchase(curr_item), null);							
											            callBackPurchaseSuccess(reverseItems.get(curr_item),4);
											            
											            checkSuccess = true;
											    	}							    	
											    }
											    if(!checkSuccess){
											    	 callBackPurchaseSuccess(0,2);
											    }
										    }
									}
								});
							}
						}
			 }catch(Exception ex){
				 Log.e("RestorePurchases", "exception on RestorePurchases");
			 }
						
			}
		});
	}
    /**
     * Buy sends this same string as the payload, so a purchase started there passes; any other
     * payload is reported as method 2.
     */
    static boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        boolean verPay = payload.equals("Z8khQdF7KxDr8jCJ");
        return verPay;
    }
    
    /**
     * Takes a game product id and looks up its SKU in items. An IllegalStateException from
     * launchPurchaseFlow is swallowed, so no callback follows.
     */
    public static void Buy(final int item){
    	CarnivalActivity._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String payload = "Z8khQdF7KxDr8jCJ";
		        
		        if(mHelper!=null) {
		            try {
		            	CrossPromotion.nativeOpened();
		            	mHelper.launchPurchaseFlow(CarnivalActivity._activity, items.get(item), RC_REQUEST, 
		               mPurchaseFinishedListener, payload);
		            }catch (IllegalStateException ise){
		            	
		            }
		        }
				
			}
		});
    }
    
    
    public static native void callBackPurchaseSuccess(int prodId, int purchase_method);

	public static native void callBackPurchaseFailed();
	
	/**
	 * Instance wrappers that post the native callbacks to the UI thread.
	 */
	public void CallBackPurchaseSuccess(final int prod, final int formTranz){
		CarnivalActivity._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				callBackPurchaseSuccess(prod, formTranz);
			}
		});
	}
	
	public void CallBackPurchaseFailed(){
		CarnivalActivity._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				callBackPurchaseFailed();
			}
		});
	}
	
	
	
	/**
	 * Calls the billing service synchronously. It replaces skuPrices on each call, while prices
	 * keeps earlier entries; a malformed JSON entry is skipped.
	 */
	public void GetAllPrices()
    {
    	skuPrices = new HashMap<String, Double>();
    	ArrayList<String> skuList = new ArrayList<String> ();    	
    	for(Integer i : items.keySet())
    		skuList.add(items.get(i));
    	
    	Bundle querySkus = new Bundle();
    	querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
    	try {
        	
    		// Billing API version 3, queried for one-time "inapp" products only.
    		Bundle skuDetails = CarnivalActivity.mService.getSkuDetails(3, CarnivalActivity._activity.getPackageName(), "inapp", querySkus);
    		int response = skuDetails.getInt("RESPONSE_CODE");
    		// 0 is the billing OK code; for any other code both caches are left unchanged.
    		if (response == 0) {				
    			ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
    			for (String thisResponse : responseList) {
    				try {				
    					JSONObject object = new JSONObject(thisResponse);
    					String productId = object.getString("productId");
    					String price = object.getString("price");
    					Log.d("price " + price + " productId "  + productId,"priceCheck"); 
    					prices.put(reverseItems.get(productId), price);	
    					
    					// Converts micros to units: for example, 1990000 becomes 1.99.
    					double price_d = Long.parseLong(object.getString("price_amount_micros")) / 1000000.0;
    					skuPrices.put(productId,price_d);
    					// The first priced SKU fixes the currency for the rest of the session.
    					if(!has_currency) {
    						current_currency = object.getString("price_currency_code");
    						has_currency = true;
    					}
    				}
    				catch (JSONException e) {
    					e.printStackTrace();
    				}
    			}

    		}	
    	} catch (RemoteException e) {
    		e.printStackTrace();
    	}
    }
	
	static public String GetLocalePrice(int item)
	{
		// Returns an empty string for any item not yet priced.
		return prices.containsKey(item) ? prices.get(item) : "";
	}
	
	private void FillConstDict() {
		items = new HashMap<Integer, String>();
		items.put(9, "athleticsrio9coins");
		items.put(10, "athleticsrio30coins");
		items.put(11, "athleticsrio95coins");
		items.put(12, "athleticsrio200coins");
		items.put(13, "athleticsrio630coins");
		// Id 17 takes its SKU from resources, so reverseItems must use the same field.
		items.put(17, starter_pack_discount_id);
	
		
		reverseItems = new HashMap<String, Integer>();
		reverseItems.put("athleticsrio9coins",9);
		reverseItems.put("athleticsrio30coins",10);
		reverseItems.put("athleticsrio95coins",11);
		reverseItems.put("athleticsrio200coins",12);
		reverseItems.put("athleticsrio630coins",13);
		reverseItems.put(starter_pack_discount_id,17);
		
		
		prices = new HashMap<Integer, String>();
	}
	
	public static void SetValuesFirebase(){
	}
        
    /**
     * Expose the resource-loaded starter-pack settings as plain ints.
     */
    public static int GetStPackCoinsAmount(){
    	return InAppPurchases.starter_pack_coins_amount;
    }
    public static int GetStPackPercentage(){
    	return InAppPurchases.starter_pack_discount_percentage;
    }
    public static int GetStPackTiming(){
    	return InAppPurchases.starter_pack_timing;
    }
}
