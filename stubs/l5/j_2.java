package l5;

/** Stand-in for Play services' TaskCompletionSource. */
public final class j_2 {
    public final q_2 a = new q_2();

    /**
     * Repeat calls don't throw, unlike Play services.
     */
    public void setResult(Object result) {
        this.a.setResult(result);
    }
}
