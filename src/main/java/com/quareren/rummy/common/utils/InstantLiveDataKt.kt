package com.quareren.rummy.common.utils
