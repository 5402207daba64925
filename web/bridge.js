// Gives the names the bundle uses for its libraries (the Java declarations in bridge/) their real
// implementation: React 17, ReactDOM 17, axios and the browser's fetch. Loaded before the bundle.
var com = {taldevia: {javascript: {bridge: {
  react: {
    BridgeReact: {
      createRef: function () { return React.createRef(); },
      createElement: function () { return React.createElement.apply(React, arguments); }
    },
    ReactComponent: React.Component,
    ReactDOM: {
      render: function (element, container) { ReactDOM.render(element, container); }
    }
  },
  axios: {
    BridgeAxios: {axios: axios},
    // The constant names are what axios takes as responseType.
    ResponseType: {arraybuffer: 'arraybuffer', blob: 'blob', document: 'document', json: 'json', text: 'text', stream: 'stream'}
  },
  fetch: {
    BridgeFetch: {
      fetch: function (path, configuration) { return window.fetch(path, configuration); }
    }
  }
}}}};
