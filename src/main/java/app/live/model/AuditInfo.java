/*
 * Holds an audit status code, where only zero counts as passing.
 */
package app.live.model;

public class AuditInfo {
    private int auditStatus;//0 审核通过

    public boolean getAuditStatus() {
        return auditStatus == 0;
    }
}
