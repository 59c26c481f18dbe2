/*
 * Public-field holder that pairs income and expend totals with a list of FarmEvent records.
 */
package app.live.model;

import java.util.List;

public class IncomeSummary {
	public List<FarmEvent> dataList;
	public int expend;
	public int income;
}
