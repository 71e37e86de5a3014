package co.vellezo.offerwall

/**
 * Plain mutable settings; pass to Vellezo.setConfig for them to take effect.
 */
class VellezoConfig {

    /**
     * 로딩화면을 숨길 지 여부
     */
    var prepareViewHidden: Boolean = false

    /**
     * 오퍼월 제목
     * (기본 값 : 바로 적립 받기)
     */
    var offerwallListTitle: String = "바로 적립 받기"

    /**
     * 리스트 타입 ( [VellezoListType] 참고 )
     * (기본 값 : FEED)
     */
    var listType: VellezoListType = VellezoListType.FEED

    /**
     * 오른쪽 상단 버튼 타입 ( [VellezoButtonType] 참고 )
     * (기본 값 : Icon)
     */
    var navigationHelpButtonType: VellezoButtonType = VellezoButtonType.Icon

    /**
     * pop up 형식의 배너가 등록되어 있는지
     * (기본 값 : true)
     */
    var enablePopupBannerExtension: Boolean = true

    /**
     * 로깅을 활성화 할 지 여부
     * (기본 값 : false)
     */
    var enableLoggingTerms: Boolean = false

    /**
     * 테마 설정.
     * .Light: 항상 라이트 테마
     * .Dark: 항상 다크 테마
     * .System: OS 테마 따라가기.
     * (기본 값 : .Light)
     */
    var themeMode: VellezoThemeMode = VellezoThemeMode.Light
}
