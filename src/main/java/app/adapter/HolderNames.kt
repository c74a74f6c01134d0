/*
 * Gives the adapters a second name for each holder type. These are typealiases, so they create no
 * new classes, and each pair of names can be used interchangeably.
 */
package app.adapter

// Names the adapters use for holders that stand in this package under another name.
typealias NumberViewHolder = TimeHolder
typealias DailyReportViewHolder = WeatherRecordHolder
typealias CalendarViewHolder3 = CalendarDayHolder2
typealias StringHolder = TaskTitleViewHolder
typealias InspectionViewHolder = ProcessAcceptViewHolder
typealias StatViewHolder = SummaryViewHolder
typealias CommentImageHolder = MediaViewHolder
typealias CloudFileLeftHolder = LeftLineViewHolder
typealias CloudFileRightHolder = RightLineViewHolder
