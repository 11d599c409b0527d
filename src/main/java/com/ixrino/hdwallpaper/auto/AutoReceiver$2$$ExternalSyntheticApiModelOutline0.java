package com.ixrino.hdwallpaper.auto;
