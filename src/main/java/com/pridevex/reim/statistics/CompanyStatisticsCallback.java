package com.pridevex.reim.statistics;

/**
 * The company's figures: drawn as the user's own are, with their departments and members.
 */
class CompanyStatisticsCallback extends MineStatisticsCallback {

    CompanyStatisticsCallback(StatisticsActivity activity) {
        super(activity);
    }
}
