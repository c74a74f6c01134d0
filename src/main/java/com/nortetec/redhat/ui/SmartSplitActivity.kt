package com.nortetec.redhat.ui

// The AI split result screen: SplitTaskActivity shows the split proposed by the server (type 1).
typealias SmartSplitActivity = SplitTaskActivity
