package com.veldara.nomasxt.notifications.managers
