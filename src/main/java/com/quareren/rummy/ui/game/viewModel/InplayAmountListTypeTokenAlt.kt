package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.InplayAmount

// 获取InplayAmount列表的类型令牌
typealias InplayAmountListTypeTokenAlt = TypeToken<List<InplayAmount>>
