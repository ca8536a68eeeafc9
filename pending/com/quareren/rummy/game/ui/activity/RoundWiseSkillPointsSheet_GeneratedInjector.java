/*
 * Cast target for Hilt_RoundWiseSkillPointsSheet's component; its one method injects the sheet.
 */
package com.quareren.rummy.game.ui.activity;

public interface RoundWiseSkillPointsSheet_GeneratedInjector {
  void injectRoundWiseSkillPointsSheet(RoundWiseSkillPointsSheet roundWiseSkillPointsSheet);
}
