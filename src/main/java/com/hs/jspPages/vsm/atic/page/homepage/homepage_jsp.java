/*
 * Renders an HTML page as a JSP servlet: _jspService writes fixed markup around a series of Struts
 * tag handlers, each driven by its own private render method that returns true when the tag asks
 * to stop the page. One help-tip block is chosen by an if/elseIf chain on requestType, an image
 * URL comes from the EL variable image, and an iterator over vsmPlotList writes one table cell per
 * element with a colored marker and its text. Tag handler instances come from per-type pools that
 * _jspInit creates. Each render call borrows a handler and returns it to its pool, and _jspDestroy
 * releases the pools, so _jspInit must run before any request is served.
 */
package com.hs.jspPages.vsm.atic.page.homepage;

import com.hs.lego.ui.tag.SwebHeadTag;

import java.io.IOException;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.IteratorTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;

/** jsp page generated code */
public final class homepage_jsp extends HttpJspBase implements
        JspSourceDependent {

    /**
     * Single factory used to open and release the per-request PageContext and, at init, to reach
     * the application's EL ExpressionFactory.
     */
    private static final JspFactory jspFactory = JspFactory
            .getDefaultFactory();
    /**
     * Private and never assigned anywhere in this class, so it stays null and getDependants always
     * returns null.
     */
    private static List dependants;

    /**
     * One pool per tag handler class. Each render method borrows a handler with get and hands it
     * back with reuse, so a handler instance is shared across calls and requests and must have
     * every attribute set again before each use.
     */
    private TagHandlerPool legoHeadPool;
    /**
     * Shared by renderIf0 at page level and by renderIf1 inside the iterator body.
     */
    private TagHandlerPool ifPool;
    /**
     * Serves all twenty TextTag render methods, one borrowed instance per call.
     */
    private TagHandlerPool textPool;
    /**
     * Serves the nine elseIf render methods.
     */
    private TagHandlerPool elseIfPool;
    /**
     * Used only by renderIterator.
     */
    private TagHandlerPool iteratorPool;
    /**
     * Serves the three property render methods inside the iterator body.
     */
    private TagHandlerPool propertyPool;
    /**
     * Looked up once in _jspInit from the JSP application context of this servlet's context.
     */
    private ExpressionFactory elExpressionFactory;
    /**
     * Read from a servlet context attribute keyed by the AnnotationProcessor class name; null when
     * no such attribute is set.
     */
    private AnnotationProcessor jspAnnotationProcessor;

    /**
     * Returns the static dependants field, which is null because nothing in this class assigns it.
     */
    public Object getDependants() {
        return dependants;
    }

    /**
     * Runs before requests are served. It creates the six pools from this servlet's config and
     * caches the EL factory and annotation processor. Every render method dereferences one of
     * these pools, so this must complete before _jspService runs.
     */
    public void _jspInit() {
        legoHeadPool = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        ifPool = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        textPool = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        elseIfPool = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        iteratorPool = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        propertyPool = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        // Chained lookup: first the JspApplicationContext for this servlet's context, then its
        // ExpressionFactory.
        elExpressionFactory = jspFactory.getJspApplicationContext(
                getServletConfig().getServletContext())
                .getExpressionFactory();
        jspAnnotationProcessor = (AnnotationProcessor) getServletConfig()
                .getServletContext().getAttribute(
                        AnnotationProcessor.class.getName());
    }

    /**
     * Releases the handlers held by each of the six pools. The pools are not recreated here, so
     * only another _jspInit makes the render methods usable again.
     */
    public void _jspDestroy() {
        legoHeadPool.release();
        ifPool.release();
        textPool.release();
        elseIfPool.release();
        iteratorPool.release();
        propertyPool.release();
    }

    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws IOException,
            ServletException {

        // Declared outside the try so the catch and finally blocks can see them.
        // _jspx_page_context stays null if getPageContext throws, and the catch tests for that
        // before delegating.
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

        try {
            // The content type and UTF-8 charset are set before the PageContext and its writer
            // exist, because the servlet response fixes the writer's encoding when the writer is
            // first obtained.
            response.setContentType("text/html;charset=UTF-8");
            // Arguments: no error page URL, session participation on, a buffer size of 8192, and
            // autoflush on, so output larger than the buffer is flushed instead of raising an
            // overflow error.
            pageContext = jspFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // The page writer. Render methods fetch the current writer from the page context
            // themselves instead of receiving this one, so a pushBody inside a tag redirects
            // nested output into that tag's buffer.
            out = pageContext.getOut();
            // Kept separately for the catch block, which clears the buffer of this outermost
            // writer.
            _jspx_out = out;

            out.write("\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
            // Each render call follows one rule: true means some tag returned SKIP_PAGE from
            // doEndTag, and the service method returns at once, leaving the remaining markup
            // unwritten. The finally block still releases the page context.
            if (renderLegoHead(_jspx_page_context))
                return;
            // Stylesheet links, then an inline style that gives tables a fixed layout and makes
            // cells nowrap with hidden overflow and an ellipsis. This truncates long cell text
            // written later by the iterator, while the full text remains in each cell's title
            // attribute.
            out
                    .write("\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"/vsm/policy/resource/skins/styles/tbar.css\">\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"/struts/ext/resources/css/xtheme-black.css\">\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"/struts/ext/resources/css/tag.css\">\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"/struts/ext/resources/css/ext-tag-addon.css\">\r\n\t\t<link href=\"/iReport/css/public.css\" type=text/css rel=stylesheet>\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"/iReport/lego-resource/css/public.css\" />\r\n\r\n\t</head>\r\n\t<style>\r\n\t\ttable {\r\n\t\t\ttable-layout: fixed;\r\n\t\t}\r\n\t\t\r\n\t\ttd {\r\n\t\t\ttext-overflow: ellipsis;\r\n\t\t\twhite-space: nowrap;\r\n\t\t\toverflow: hidden;\r\n\t\t}\r\n\t</style>\r\n\t<body>\r\n\t\t");
            // The if tag and the nine elseIf tags run in this order, each testing a different
            // literal value of requestType. Struts links an elseIf to the result of the preceding
            // if or elseIf, so reordering these calls changes which block can render. When no test
            // matches, none of the tip blocks is written and only the whitespace between them
            // remains.
            if (renderIf0(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf0(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf1(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf2(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf3(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf4(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf5(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf6(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf7(_jspx_page_context))
                return;
            out.write("\r\n\t\t");
            if (renderElseIf8(_jspx_page_context))
                return;
            out.write("\r\n\t\t<div>\r\n\t\t\t<img src=\"");
            // The image URL comes from EL ${image}, resolved through the page, request, session
            // and application scopes in turn. EL coerces a missing value to an empty string, which
            // gives src="".
            out.write((String) PageContextImpl.proprietaryEvaluate(
                    "${image}", String.class,
                    _jspx_page_context, null, false));
            // Fixed 180-pixel banner height, then a bordered 40-pixel box holding the legend
            // table. Its first row is opened here and closed after the iterator.
            out.write("\" height=\"180\" width=\"100%\" />\r\n\t\t</div>\r\n\t\t<div style=\"width: 100%; height: 40px; border: 1px solid #99BBE8;\">\r\n\t\t\t<table>\r\n\t\t\t<tr>\r\n\t\t\t\t");
            // Writes one cell per element of vsmPlotList into the row opened just above, and
            // sometimes extra row starts (see renderIf1).
            if (renderIterator(_jspx_page_context))
                return;
            out
                    .write("\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t</div>\r\n\t</body>\r\n</html>\r\n");
        } catch (Throwable t) {
            // SkipPageException means a tag deliberately stopped the page, so it is swallowed with
            // no buffer clearing and no error handling. Any other throwable discards the buffered
            // output and goes to the page context's error handling.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // A buffer size of 0 means unbuffered output, where there is nothing to clear. out
                // is null if the failure came before getOut.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        // An IOException while clearing is ignored, so the original throwable
                        // still reaches handlePageException.
                        out.clearBuffer();
                    } catch (IOException e) {
                    }
                // Without a page context, as when getPageContext itself threw, the throwable is
                // not passed on anywhere.
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit path, including the early returns after SKIP_PAGE, and hands the
            // page context back to the factory.
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Borrows a SwebHeadTag and gives it this page context, no parent and extend="all". It then
     * runs start and end and returns the handler to the pool on both outcomes. The doStartTag
     * result is ignored, so no body is evaluated here, and only doEndTag decides whether the page
     * stops.
     */
    private boolean renderLegoHead(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        SwebHeadTag _jspx_th_sweb_head_0 = (SwebHeadTag) legoHeadPool
                .get(SwebHeadTag.class);
        _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
        _jspx_th_sweb_head_0.setParent(null);
        _jspx_th_sweb_head_0.setExtend("all");
        _jspx_th_sweb_head_0.doStartTag();
        if (_jspx_th_sweb_head_0.doEndTag() == Tag.SKIP_PAGE) {
            legoHeadPool.reuse(_jspx_th_sweb_head_0);
            return true;
        }
        legoHeadPool.reuse(_jspx_th_sweb_head_0);
        return false;
    }

    /**
     * Runs the s:if tag with test requestType=='trafficComparisonClean'. When the body is shown,
     * it writes a help-tip div whose title and visible text both come from the same message key.
     * doStartTag decides the path: SKIP_BODY goes straight to doEndTag, EVAL_BODY_INCLUDE writes
     * the body directly to the current writer, and any other value buffers the body in a
     * BodyContent that the tag reads. Returns true only on SKIP_PAGE, either from this tag's
     * doEndTag or from a nested text tag.
     */
    private boolean renderIf0(PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        IfTag _jspx_th_s_if_0 = (IfTag) ifPool
                .get(IfTag.class);
        _jspx_th_s_if_0.setPageContext(_jspx_page_context);
        _jspx_th_s_if_0.setParent(null);
        _jspx_th_s_if_0.setTest("requestType=='trafficComparisonClean'");
        int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
        if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
                // Buffered case: pushBody swaps the page context's writer for a BodyContent. Both
                // this method's out and the nested text methods, which call getOut, then write
                // into the tag's buffer.
                out = _jspx_page_context.pushBody();
                _jspx_th_s_if_0.setBodyContent((BodyContent) out);
                _jspx_th_s_if_0.doInitBody();
            }
            // Body loop: the body is written once, then repeated only while doAfterBody returns
            // EVAL_BODY_AGAIN.
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                // Passes this if tag as parent so the text tag sits inside it in the tag tree. A
                // true result aborts the rest of the page.
                if (renderText0(_jspx_th_s_if_0, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 100%; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText1(_jspx_th_s_if_0, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
                if (evalDoAfterBody != IfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // popBody pairs with the earlier pushBody and restores the enclosing writer. It is
            // skipped in the include case because nothing was pushed.
            if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // On both end results the handler goes back to the pool before the method returns.
        if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
            ifPool.reuse(_jspx_th_s_if_0);
            return true;
        }
        ifPool.reuse(_jspx_th_s_if_0);
        return false;
    }

    /**
     * Writes the message for key atic.homepage.trafficComparisonClean into the tip's title
     * attribute. The parent arrives typed as JspTag and is cast to Tag for setParent. Every
     * attribute is set again because pooled instances keep state from earlier uses.
     */
    private boolean renderText0(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_0 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_0.setPageContext(_jspx_page_context);
        _jspx_th_s_text_0.setParent((Tag) _jspx_th_s_if_0);
        _jspx_th_s_text_0.setName("atic.homepage.trafficComparisonClean");
        _jspx_th_s_text_0.doStartTag();
        // SKIP_PAGE here travels back through renderIf0 to _jspService, which stops writing the
        // page.
        if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_0);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_0);
        return false;
    }

    /**
     * Same key as renderText0, written this time as the visible text inside NOBR, so the tooltip
     * and the label match.
     */
    private boolean renderText1(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_1 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_1.setPageContext(_jspx_page_context);
        _jspx_th_s_text_1.setParent((Tag) _jspx_th_s_if_0);
        _jspx_th_s_text_1.setName("atic.homepage.trafficComparisonClean");
        _jspx_th_s_text_1.doStartTag();
        if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_1);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_1);
        return false;
    }

    /**
     * Mirrors renderIf0 with an ElseIfTag testing requestType=='trafficComparisonDetect'. Its
     * parent is null, so its link to the preceding if is not made through the tag tree. Its inner
     * div, like renderIf0's, spans 100% of the width.
     */
    private boolean renderElseIf0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_0 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_0.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_0.setParent(null);
        _jspx_th_s_elseIf_0.setTest("requestType=='trafficComparisonDetect'");
        int _jspx_eval_s_elseIf_0 = _jspx_th_s_elseIf_0.doStartTag();
        // Same three-way outcome of doStartTag as in renderIf0: skip, include directly, or buffer
        // through pushBody.
        if (_jspx_eval_s_elseIf_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_0.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_0.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText2(_jspx_th_s_elseIf_0, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 100%; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText3(_jspx_th_s_elseIf_0, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_0.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_0.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_0);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_0);
        return false;
    }

    /**
     * Title text for the trafficComparisonDetect tip, from key
     * atic.homepage.trafficComparisonDetect, parented to the elseIf passed in.
     */
    private boolean renderText2(JspTag _jspx_th_s_elseIf_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_2 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_2.setPageContext(_jspx_page_context);
        _jspx_th_s_text_2.setParent((Tag) _jspx_th_s_elseIf_0);
        _jspx_th_s_text_2.setName("atic.homepage.trafficComparisonDetect");
        _jspx_th_s_text_2.doStartTag();
        if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_2);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_2);
        return false;
    }

    /**
     * Visible label for the same tip, using the same key as renderText2.
     */
    private boolean renderText3(JspTag _jspx_th_s_elseIf_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_3 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_3.setPageContext(_jspx_page_context);
        _jspx_th_s_text_3.setParent((Tag) _jspx_th_s_elseIf_0);
        _jspx_th_s_text_3.setName("atic.homepage.trafficComparisonDetect");
        _jspx_th_s_text_3.doStartTag();
        if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_3);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_3);
        return false;
    }

    /**
     * Tip for requestType=='zoneTrafficTopNClean'. From this block on, the inner div is fixed at
     * 540px instead of 100%, so a long label is cut with an ellipsis at that width.
     */
    private boolean renderElseIf1(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_1 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_1.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_1.setParent(null);
        _jspx_th_s_elseIf_1.setTest("requestType=='zoneTrafficTopNClean'");
        int _jspx_eval_s_elseIf_1 = _jspx_th_s_elseIf_1.doStartTag();
        if (_jspx_eval_s_elseIf_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_1.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_1.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText4(_jspx_th_s_elseIf_1, _jspx_page_context))
                    return true;
                // Fixed width, hidden overflow and the NOBR wrapper together keep the label on one
                // line so text-overflow can apply.
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText5(_jspx_th_s_elseIf_1, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_1.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_1 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_1.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_1);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_1);
        return false;
    }

    /**
     * Title text from key atic.homepage.zoneTrafficTopNClean.
     */
    private boolean renderText4(JspTag _jspx_th_s_elseIf_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_4 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_4.setPageContext(_jspx_page_context);
        _jspx_th_s_text_4.setParent((Tag) _jspx_th_s_elseIf_1);
        _jspx_th_s_text_4.setName("atic.homepage.zoneTrafficTopNClean");
        _jspx_th_s_text_4.doStartTag();
        if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_4);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_4);
        return false;
    }

    /**
     * Visible label, using the same key as renderText4.
     */
    private boolean renderText5(JspTag _jspx_th_s_elseIf_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_5 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_5.setPageContext(_jspx_page_context);
        _jspx_th_s_text_5.setParent((Tag) _jspx_th_s_elseIf_1);
        _jspx_th_s_text_5.setName("atic.homepage.zoneTrafficTopNClean");
        _jspx_th_s_text_5.doStartTag();
        if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_5);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_5);
        return false;
    }

    /**
     * Same structure as renderElseIf1 with test requestType=='zoneTrafficTopNDetect'. When the tag
     * includes its body directly, the markup goes to the page writer with no intermediate buffer.
     */
    private boolean renderElseIf2(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_2 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_2.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_2.setParent(null);
        _jspx_th_s_elseIf_2.setTest("requestType=='zoneTrafficTopNDetect'");
        int _jspx_eval_s_elseIf_2 = _jspx_th_s_elseIf_2.doStartTag();
        if (_jspx_eval_s_elseIf_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_2 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_2.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_2.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText6(_jspx_th_s_elseIf_2, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText7(_jspx_th_s_elseIf_2, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_2.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_2 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_2.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_2);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_2);
        return false;
    }

    /**
     * Title text from key atic.homepage.zoneTrafficTopNDetect.
     */
    private boolean renderText6(JspTag _jspx_th_s_elseIf_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_6 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_6.setPageContext(_jspx_page_context);
        _jspx_th_s_text_6.setParent((Tag) _jspx_th_s_elseIf_2);
        _jspx_th_s_text_6.setName("atic.homepage.zoneTrafficTopNDetect");
        _jspx_th_s_text_6.doStartTag();
        if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_6);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_6);
        return false;
    }

    /**
     * Visible label, using the same key as renderText6.
     */
    private boolean renderText7(JspTag _jspx_th_s_elseIf_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_7 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_7.setPageContext(_jspx_page_context);
        _jspx_th_s_text_7.setParent((Tag) _jspx_th_s_elseIf_2);
        _jspx_th_s_text_7.setName("atic.homepage.zoneTrafficTopNDetect");
        _jspx_th_s_text_7.doStartTag();
        if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_7);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_7);
        return false;
    }

    /**
     * Tip for requestType=='ipTrafficTopNClean', with the 540px inner div and the same body, loop
     * and pool handling as the earlier elseIf methods.
     */
    private boolean renderElseIf3(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_3 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_3.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_3.setParent(null);
        _jspx_th_s_elseIf_3.setTest("requestType=='ipTrafficTopNClean'");
        int _jspx_eval_s_elseIf_3 = _jspx_th_s_elseIf_3.doStartTag();
        if (_jspx_eval_s_elseIf_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_3 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_3.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_3.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText8(_jspx_th_s_elseIf_3, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText9(_jspx_th_s_elseIf_3, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_3.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_3 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_3.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_3);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_3);
        return false;
    }

    /**
     * Title text from key atic.homepage.ipTrafficTopNClean.
     */
    private boolean renderText8(JspTag _jspx_th_s_elseIf_3, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_8 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_8.setPageContext(_jspx_page_context);
        _jspx_th_s_text_8.setParent((Tag) _jspx_th_s_elseIf_3);
        _jspx_th_s_text_8.setName("atic.homepage.ipTrafficTopNClean");
        _jspx_th_s_text_8.doStartTag();
        if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_8);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_8);
        return false;
    }

    /**
     * Visible label, using the same key as renderText8.
     */
    private boolean renderText9(JspTag _jspx_th_s_elseIf_3, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_9 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_9.setPageContext(_jspx_page_context);
        _jspx_th_s_text_9.setParent((Tag) _jspx_th_s_elseIf_3);
        _jspx_th_s_text_9.setName("atic.homepage.ipTrafficTopNClean");
        _jspx_th_s_text_9.doStartTag();
        if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_9);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_9);
        return false;
    }

    /**
     * Tip for requestType=='ipTrafficTopNDetect'. The nested text calls receive this elseIf as
     * parent.
     */
    private boolean renderElseIf4(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_4 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_4.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_4.setParent(null);
        _jspx_th_s_elseIf_4.setTest("requestType=='ipTrafficTopNDetect'");
        int _jspx_eval_s_elseIf_4 = _jspx_th_s_elseIf_4.doStartTag();
        if (_jspx_eval_s_elseIf_4 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_4.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_4.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText10(_jspx_th_s_elseIf_4, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText11(_jspx_th_s_elseIf_4, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_4.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_4 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_4.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_4);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_4);
        return false;
    }

    /**
     * Title text from key atic.homepage.ipTrafficTopNDetect.
     */
    private boolean renderText10(JspTag _jspx_th_s_elseIf_4, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_10 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_10.setPageContext(_jspx_page_context);
        _jspx_th_s_text_10.setParent((Tag) _jspx_th_s_elseIf_4);
        _jspx_th_s_text_10.setName("atic.homepage.ipTrafficTopNDetect");
        _jspx_th_s_text_10.doStartTag();
        if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_10);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_10);
        return false;
    }

    /**
     * Visible label, using the same key as renderText10.
     */
    private boolean renderText11(JspTag _jspx_th_s_elseIf_4, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_11 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_11.setPageContext(_jspx_page_context);
        _jspx_th_s_text_11.setParent((Tag) _jspx_th_s_elseIf_4);
        _jspx_th_s_text_11.setName("atic.homepage.ipTrafficTopNDetect");
        _jspx_th_s_text_11.doStartTag();
        if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_11);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_11);
        return false;
    }

    /**
     * Tip for requestType=='topNRequestTrendClean', laid out like the other 540px tips.
     */
    private boolean renderElseIf5(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_5 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_5.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_5.setParent(null);
        _jspx_th_s_elseIf_5.setTest("requestType=='topNRequestTrendClean'");
        int _jspx_eval_s_elseIf_5 = _jspx_th_s_elseIf_5.doStartTag();
        if (_jspx_eval_s_elseIf_5 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_5 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_5.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_5.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText12(_jspx_th_s_elseIf_5, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText13(_jspx_th_s_elseIf_5, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_5.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_5 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_5.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_5);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_5);
        return false;
    }

    /**
     * Title text from key atic.homepage.topNRequestTrendClean.
     */
    private boolean renderText12(JspTag _jspx_th_s_elseIf_5, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_12 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_12.setPageContext(_jspx_page_context);
        _jspx_th_s_text_12.setParent((Tag) _jspx_th_s_elseIf_5);
        _jspx_th_s_text_12.setName("atic.homepage.topNRequestTrendClean");
        _jspx_th_s_text_12.doStartTag();
        if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_12);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_12);
        return false;
    }

    /**
     * Visible label, using the same key as renderText12.
     */
    private boolean renderText13(JspTag _jspx_th_s_elseIf_5, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_13 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_13.setPageContext(_jspx_page_context);
        _jspx_th_s_text_13.setParent((Tag) _jspx_th_s_elseIf_5);
        _jspx_th_s_text_13.setName("atic.homepage.topNRequestTrendClean");
        _jspx_th_s_text_13.doStartTag();
        if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_13);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_13);
        return false;
    }

    /**
     * Tip for requestType=='topNRequestTrendDetect'. A true result from either nested text method
     * returns immediately to the caller.
     */
    private boolean renderElseIf6(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_6 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_6.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_6.setParent(null);
        _jspx_th_s_elseIf_6.setTest("requestType=='topNRequestTrendDetect'");
        int _jspx_eval_s_elseIf_6 = _jspx_th_s_elseIf_6.doStartTag();
        if (_jspx_eval_s_elseIf_6 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_6 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_6.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_6.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div title=\"");
                if (renderText14(_jspx_th_s_elseIf_6, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText15(_jspx_th_s_elseIf_6, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_6.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_6 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_6.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_6);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_6);
        return false;
    }

    /**
     * Title text from key atic.homepage.topNRequestTrendDetect.
     */
    private boolean renderText14(JspTag _jspx_th_s_elseIf_6, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_14 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_14.setPageContext(_jspx_page_context);
        _jspx_th_s_text_14.setParent((Tag) _jspx_th_s_elseIf_6);
        _jspx_th_s_text_14.setName("atic.homepage.topNRequestTrendDetect");
        _jspx_th_s_text_14.doStartTag();
        if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_14);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_14);
        return false;
    }

    /**
     * Visible label, using the same key as renderText14.
     */
    private boolean renderText15(JspTag _jspx_th_s_elseIf_6, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_15 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_15.setPageContext(_jspx_page_context);
        _jspx_th_s_text_15.setParent((Tag) _jspx_th_s_elseIf_6);
        _jspx_th_s_text_15.setName("atic.homepage.topNRequestTrendDetect");
        _jspx_th_s_text_15.doStartTag();
        if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_15);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_15);
        return false;
    }

    /**
     * Tip for requestType=='resolutionSuccessRatioClean'. Here the title attribute starts on its
     * own line of the markup, which changes only whitespace inside the div tag.
     */
    private boolean renderElseIf7(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_7 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_7.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_7.setParent(null);
        _jspx_th_s_elseIf_7.setTest("requestType=='resolutionSuccessRatioClean'");
        int _jspx_eval_s_elseIf_7 = _jspx_th_s_elseIf_7.doStartTag();
        if (_jspx_eval_s_elseIf_7 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_7 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_7.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_7.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div\r\n\t\t\t\t\ttitle=\"");
                if (renderText16(_jspx_th_s_elseIf_7, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText17(_jspx_th_s_elseIf_7, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_7.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_7 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_7.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_7);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_7);
        return false;
    }

    /**
     * Title text from key atic.homepage.resolutionSuccessRatioClean.
     */
    private boolean renderText16(JspTag _jspx_th_s_elseIf_7, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_16 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_16.setPageContext(_jspx_page_context);
        _jspx_th_s_text_16.setParent((Tag) _jspx_th_s_elseIf_7);
        _jspx_th_s_text_16.setName("atic.homepage.resolutionSuccessRatioClean");
        _jspx_th_s_text_16.doStartTag();
        if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_16);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_16);
        return false;
    }

    /**
     * Visible label, using the same key as renderText16.
     */
    private boolean renderText17(JspTag _jspx_th_s_elseIf_7, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_17 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_17.setPageContext(_jspx_page_context);
        _jspx_th_s_text_17.setParent((Tag) _jspx_th_s_elseIf_7);
        _jspx_th_s_text_17.setName("atic.homepage.resolutionSuccessRatioClean");
        _jspx_th_s_text_17.doStartTag();
        if (_jspx_th_s_text_17.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_17);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_17);
        return false;
    }

    /**
     * Last link of the chain, testing requestType=='resolutionSuccessRatioDetect'. After it,
     * _jspService moves on to the image and legend regardless of which block, if any, rendered.
     */
    private boolean renderElseIf8(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        ElseIfTag _jspx_th_s_elseIf_8 = (ElseIfTag) elseIfPool
                .get(ElseIfTag.class);
        _jspx_th_s_elseIf_8.setPageContext(_jspx_page_context);
        _jspx_th_s_elseIf_8.setParent(null);
        _jspx_th_s_elseIf_8.setTest("requestType=='resolutionSuccessRatioDetect'");
        int _jspx_eval_s_elseIf_8 = _jspx_th_s_elseIf_8.doStartTag();
        if (_jspx_eval_s_elseIf_8 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseIf_8 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseIf_8.setBodyContent((BodyContent) out);
                _jspx_th_s_elseIf_8.doInitBody();
            }
            do {
                out
                        .write("\r\n\t\t\t<div id=\"tips\" class=\"x-help-tips\">\r\n\t\t\t\t<div\r\n\t\t\t\t\ttitle=\"");
                if (renderText18(_jspx_th_s_elseIf_8, _jspx_page_context))
                    return true;
                out
                        .write("\"\r\n\t\t\t\t\tstyle=\"width: 540px; overflow: hidden; text-overflow: ellipsis\">\r\n\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t");
                if (renderText19(_jspx_th_s_elseIf_8, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t</NOBR>\r\n\t\t\t\t</div>\r\n\t\t\t</div>\r\n\t\t");
                int evalDoAfterBody = _jspx_th_s_elseIf_8.doAfterBody();
                if (evalDoAfterBody != ElseIfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseIf_8 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseIf_8.doEndTag() == Tag.SKIP_PAGE) {
            elseIfPool.reuse(_jspx_th_s_elseIf_8);
            return true;
        }
        elseIfPool.reuse(_jspx_th_s_elseIf_8);
        return false;
    }

    /**
     * Title text from key atic.homepage.resolutionSuccessRatioDetect.
     */
    private boolean renderText18(JspTag _jspx_th_s_elseIf_8, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_18 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_18.setPageContext(_jspx_page_context);
        _jspx_th_s_text_18.setParent((Tag) _jspx_th_s_elseIf_8);
        _jspx_th_s_text_18.setName("atic.homepage.resolutionSuccessRatioDetect");
        _jspx_th_s_text_18.doStartTag();
        if (_jspx_th_s_text_18.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_18);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_18);
        return false;
    }

    /**
     * Visible label, using the same key as renderText18.
     */
    private boolean renderText19(JspTag _jspx_th_s_elseIf_8, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        TextTag _jspx_th_s_text_19 = (TextTag) textPool
                .get(TextTag.class);
        _jspx_th_s_text_19.setPageContext(_jspx_page_context);
        _jspx_th_s_text_19.setParent((Tag) _jspx_th_s_elseIf_8);
        _jspx_th_s_text_19.setName("atic.homepage.resolutionSuccessRatioDetect");
        _jspx_th_s_text_19.doStartTag();
        if (_jspx_th_s_text_19.doEndTag() == Tag.SKIP_PAGE) {
            textPool.reuse(_jspx_th_s_text_19);
            return true;
        }
        textPool.reuse(_jspx_th_s_text_19);
        return false;
    }

    /**
     * Runs the s:iterator over the expression vsmPlotList, exposing each element as vsmPlot. For
     * each element it may open a new table row, then writes one cell whose title and text are the
     * element's plotText and whose marker color is its plotColor. If doStartTag returns SKIP_BODY,
     * no cell is written and the row opened by _jspService stays empty.
     */
    private boolean renderIterator(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        IteratorTag _jspx_th_s_iterator_0 = (IteratorTag) iteratorPool
                .get(IteratorTag.class);
        _jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
        _jspx_th_s_iterator_0.setParent(null);
        _jspx_th_s_iterator_0.setId("vsmPlot");
        _jspx_th_s_iterator_0.setValue("vsmPlotList");
        // The status object uses the same name as the list. Inside the body, #vsmPlotList
        // therefore denotes the iteration status with its index, while the value attribute,
        // without #, names the collection being iterated.
        _jspx_th_s_iterator_0.setStatus("vsmPlotList");
        int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
        // The tag decides between including and buffering, as in renderIf0. When it buffers, every
        // cell is collected in the iterator's BodyContent before reaching the page.
        if (_jspx_eval_s_iterator_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_iterator_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_iterator_0.setBodyContent((BodyContent) out);
                _jspx_th_s_iterator_0.doInitBody();
            }
            // One pass per element; the tag moves to the next element inside doAfterBody and
            // returns EVAL_BODY_AGAIN while elements remain.
            do {
                out.write("\r\n\t\t\t\t\t");
                if (renderIf1(_jspx_th_s_iterator_0, _jspx_page_context))
                    return true;
                out
                        .write("\r\n\t\t\t\t\t<td width=\"20%\" border=\"0px\"\r\n\t\t\t\t\t\ttitle=\"");
                if (renderProperty0(_jspx_th_s_iterator_0, _jspx_page_context))
                    return true;
                out
                        .write("\">\r\n\t\t\t\t\t\t<NOBR>\r\n\t\t\t\t\t\t\t<span\r\n\t\t\t\t\t\t\t\tstyle='color:");
                if (renderProperty1(_jspx_th_s_iterator_0, _jspx_page_context))
                    return true;
                // The span holds a fixed marker character colored by plotColor, followed by
                // plotText as the visible label.
                out.write("'>\u25a0</span>\r\n\t\t\t\t\t\t\t");
                if (renderProperty2(_jspx_th_s_iterator_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t</NOBR>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_iterator_0.doAfterBody();
                if (evalDoAfterBody != IteratorTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_iterator_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // Reached once the loop ends. SKIP_PAGE from the iterator still returns its handler to the
        // pool before the page stops.
        if (_jspx_th_s_iterator_0.doEndTag() == Tag.SKIP_PAGE) {
            iteratorPool.reuse(_jspx_th_s_iterator_0);
            return true;
        }
        iteratorPool.reuse(_jspx_th_s_iterator_0);
        return false;
    }

    /**
     * Writes a <tr> start tag when the zero-based status index is a multiple of 5 and below 10.
     * Index 0 and index 5 qualify; index 3 and index 10 do not. Elements 0 to 4 follow a row start
     * at index 0, elements 5 to 9 follow a new row start at index 5, and elements from 10 on stay
     * in the row begun at index 5. Each cell is 20% wide, so five cells fill a row.
     */
    private boolean renderIf1(JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        IfTag _jspx_th_s_if_1 = (IfTag) ifPool
                .get(IfTag.class);
        _jspx_th_s_if_1.setPageContext(_jspx_page_context);
        _jspx_th_s_if_1.setParent((Tag) _jspx_th_s_iterator_0);
        // The # prefix reads the status object that the iterator stores under vsmPlotList. The &&
        // requires both the modulo test and the upper bound.
        _jspx_th_s_if_1.setTest("#vsmPlotList.index%5==0 && #vsmPlotList.index<10");
        int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
        if (_jspx_eval_s_if_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_if_1.setBodyContent((BodyContent) out);
                _jspx_th_s_if_1.doInitBody();
            }
            // The body is only the row start tag with no nested tags, so this method can stop the
            // page only through doEndTag below.
            do {
                out.write("\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
                if (evalDoAfterBody != IfTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_if_1.doEndTag() == Tag.SKIP_PAGE) {
            ifPool.reuse(_jspx_th_s_if_1);
            return true;
        }
        ifPool.reuse(_jspx_th_s_if_1);
        return false;
    }

    /**
     * Writes #vsmPlot.plotText, the current element's text, into the cell's title attribute, so
     * the full text stays available when the fixed layout truncates the visible copy.
     */
    private boolean renderProperty0(JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        PropertyTag _jspx_th_s_property_0 = (PropertyTag) propertyPool
                .get(PropertyTag.class);
        _jspx_th_s_property_0.setPageContext(_jspx_page_context);
        _jspx_th_s_property_0.setParent((Tag) _jspx_th_s_iterator_0);
        _jspx_th_s_property_0.setValue("#vsmPlot.plotText");
        _jspx_th_s_property_0.doStartTag();
        if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
            propertyPool.reuse(_jspx_th_s_property_0);
            return true;
        }
        propertyPool.reuse(_jspx_th_s_property_0);
        return false;
    }

    /**
     * Writes #vsmPlot.plotColor into the span's inline color style, so the value must be a CSS
     * color for the marker to show in that color.
     */
    private boolean renderProperty1(JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        PropertyTag _jspx_th_s_property_1 = (PropertyTag) propertyPool
                .get(PropertyTag.class);
        _jspx_th_s_property_1.setPageContext(_jspx_page_context);
        _jspx_th_s_property_1.setParent((Tag) _jspx_th_s_iterator_0);
        _jspx_th_s_property_1.setValue("#vsmPlot.plotColor");
        _jspx_th_s_property_1.doStartTag();
        if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
            propertyPool.reuse(_jspx_th_s_property_1);
            return true;
        }
        propertyPool.reuse(_jspx_th_s_property_1);
        return false;
    }

    /**
     * Writes plotText again as the visible label inside NOBR. This is the copy that the ellipsis
     * style on td may cut short.
     */
    private boolean renderProperty2(JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        PropertyTag _jspx_th_s_property_2 = (PropertyTag) propertyPool
                .get(PropertyTag.class);
        _jspx_th_s_property_2.setPageContext(_jspx_page_context);
        _jspx_th_s_property_2.setParent((Tag) _jspx_th_s_iterator_0);
        _jspx_th_s_property_2.setValue("#vsmPlot.plotText");
        _jspx_th_s_property_2.doStartTag();
        if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
            propertyPool.reuse(_jspx_th_s_property_2);
            return true;
        }
        propertyPool.reuse(_jspx_th_s_property_2);
        return false;
    }
}
