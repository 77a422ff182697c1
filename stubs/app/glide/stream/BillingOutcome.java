// Stand-in for Play Billing's BillingResult under the name the readable billing files give it (same as n_2).
package app.glide.stream;

public class BillingOutcome extends n_2 {
}
