/*
 * Mutable data holder: the constructor copies seven strings into public fields, keeping each
 * quantity as typed text rather than a parsed number, and nothing here checks that the quantities
 * add up.
 */
package app.model;

/**
 * One ticked row of issued material on the receive screen, with the quantities typed for it.
 */
public class ReceivedMaterial {
    public String skuId;
    public String receivedQty;
    public String freshQty;
    public String reusableQty;
    public String scrapQty;
    public String missingQty;
    public String partialReceivingReason;

    /**
     * All seven parameters are String, so the compiler cannot catch a swapped argument; callers
     * must pass them in the declared order.
     */
    public ReceivedMaterial(String skuId, String receivedQty, String freshQty, String reusableQty,
                            String scrapQty, String missingQty, String partialReceivingReason) {
        this.skuId = skuId;
        this.receivedQty = receivedQty;
        this.freshQty = freshQty;
        this.reusableQty = reusableQty;
        this.scrapQty = scrapQty;
        this.missingQty = missingQty;
        this.partialReceivingReason = partialReceivingReason;
    }
}
