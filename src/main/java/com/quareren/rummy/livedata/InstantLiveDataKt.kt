package com.quareren.rummy.livedata
